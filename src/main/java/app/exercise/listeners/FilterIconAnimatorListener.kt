/*
 * Finishes the fade-out of the display-type icon by setting the icon to the drawable given at
 * construction and fading it back in over 250 ms. The start, cancel and repeat callbacks do
 * nothing.
 */
package app.exercise.listeners

import android.animation.Animator
import androidx.annotation.DrawableRes
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity

class FilterIconAnimatorListener(
    val activity : ExerciseFilterActivity,
    @DrawableRes val iconResId: Int
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // No action needed at start
    }

    override fun onAnimationEnd(animation: Animator) {
        (activity.binding.imageViewTypeVisualizationExercisesFilter as android.widget.ImageView).setImageResource(iconResId)
        // The drawable is set before the fade-in starts, so the icon reappears already showing its
        // new image.
        YoYo.with(Techniques.FadeIn).duration(250).playOn(activity.binding.imageViewTypeVisualizationExercisesFilter)
    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationRepeat(p0: Animator) {

    }


}
