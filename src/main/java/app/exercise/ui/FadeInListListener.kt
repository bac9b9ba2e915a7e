/*
 * Animator callback that runs after the list fades out: it applies the layout for position and
 * fades the recycler back in over 250 ms.
 */
package app.exercise.ui

import android.animation.Animator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class FadeInListListener(
    val fragment: ExerciseSearchFragment,
    val position: Int
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.context != null) {
            // updateLayout runs before the FadeIn, so the new layout is already in place when the
            // list reappears.
            fragment.updateLayout(position)
            YoYo.with(Techniques.FadeIn).duration(250).playOn(fragment.binding.exerciseRecycler)
        }
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
