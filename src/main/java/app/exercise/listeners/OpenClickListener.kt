/*
 * Waits for an animation to end, then switches the activity to the layout at index and fades the
 * exercise list in over 250 ms.
 */
package app.exercise.listeners

import android.animation.Animator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity

class OpenClickListener(
    val activity: ExerciseFilterActivity,
    val index: Int,
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {}
    /**
     * The layout changes here rather than in onAnimationStart, so the switch happens only after
     * the running animation finishes.
     */
    override fun onAnimationEnd(p0: Animator) {
        activity.setLayoutType(index)
        YoYo.with(Techniques.FadeIn)
            .duration(250)
            .playOn(activity.binding.recyclerViewExercisesFilter)
    }

    override fun onAnimationCancel(p0: Animator) {}
    override fun onAnimationRepeat(p0: Animator) {}
}
