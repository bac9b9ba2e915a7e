/*
 * Animator callback that runs when a fade-out ends: it swaps in the new icon and fades the image
 * back in over 250 ms.
 */
package app.exercise.ui

import android.animation.Animator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class FadeInImageListener(
    val fragment: ExerciseSearchFragment,
    val imageRes: Int
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // fragment.context is null once the fragment is detached, so the binding is left untouched
        // in that case.
        if (fragment.context != null) {
            fragment.binding.fadeImage.setImageResource(imageRes)
            YoYo.with(Techniques.FadeIn).duration(250).playOn(fragment.binding.fadeImage)
        }
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
