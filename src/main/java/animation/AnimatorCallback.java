package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.muscle.MuscleSelector;

/** Animator listener bound to its target; kind 1 (MuscleSelector.hideLabels) reloads the muscle image once the fade-out ends. */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimatorCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            ((MuscleSelector) target).loadMuscleImage();
        }
    }
}
