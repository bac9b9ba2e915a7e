/*
 * Callback set for the stages and countdown ticks of a tutorial flow.
 */
package app.screens;

public interface TutorialCallbacks {

    void onStart();

    void onReset();

    void onProgress(long left);

    void onNext();

    void onSkip();

    void onFinish();

}
