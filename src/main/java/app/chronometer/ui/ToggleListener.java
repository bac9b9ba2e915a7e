/*
 * Two callbacks, each given the new boolean for continuous mode or sound.
 */
package app.chronometer.ui;

public interface ToggleListener {
    void onContinuousChanged(boolean isContinuous);
    void onSoundChanged(boolean isSoundEnabled);
}
