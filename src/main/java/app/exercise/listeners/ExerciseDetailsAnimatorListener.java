/*
 * Swaps one view for another when an animation finishes: the listener waits for the end callback,
 * hides the outgoing view and then plays a short entrance animation on the incoming one.
 */
package app.exercise.listeners;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity;

public final class ExerciseDetailsAnimatorListener implements Animator.AnimatorListener {
    public final Techniques animation;
    public final View hiddenView;
    public final ExerciseDetailsActivity activity;
    public final View revealedView;

    public ExerciseDetailsAnimatorListener(ExerciseDetailsActivity exerciseDetailsActivity, View hiddenView, Techniques animation, Techniques techniques2, View revealedView) {
        this.activity = exerciseDetailsActivity;
        this.hiddenView = hiddenView;
        this.animation = animation;
        this.revealedView = revealedView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    /**
     * The other three callbacks do nothing, so the view swap happens only here.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        int flag = ExerciseDetailsActivity.ZERO_INT;

        hiddenView.setVisibility(View.GONE);

        // The incoming view is made visible before its 200 ms animation starts, so the effect
        // plays on a view that can be seen.
        revealedView.setVisibility(View.VISIBLE);
        YoYo.with(animation)
                .duration(200L)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .playOn(revealedView);
    }
}
