package anim

import android.animation.Animator
import android.view.View
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

/**
 * The workout screens' view animations by number, played with YoYo over 300 ms: 1 and 2 (a step
 * forward) slide in from the right, 3 and 4 (a step back) from the left, 5 fades in, 6 slides up,
 * 8 (a status title) drops in; any other number fades in. The listener, if any, is told when the
 * animation ends.
 */
object ViewAnimator {
    @JvmStatic
    fun animate(view: View, kind: Int, listener: Animator.AnimatorListener?) {
        val technique = when (kind) {
            1, 2 -> Techniques.SlideInRight
            3, 4 -> Techniques.SlideInLeft
            6 -> Techniques.SlideInUp
            8 -> Techniques.FadeInDown
            else -> Techniques.FadeIn
        }
        var composer = YoYo.with(technique).duration(300L)
        if (listener != null) composer = composer.withListener(listener)
        composer.playOn(view)
    }
}
