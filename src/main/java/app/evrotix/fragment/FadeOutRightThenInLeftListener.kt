/*
 * Animator listener that, when the watched animation ends, plays YoYo's FadeInLeft technique for
 * 300 ms on the given view, ignoring the other events.
 */
package app.evrotix.fragment

import android.animation.Animator
import android.view.View
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class FadeOutRightThenInLeftListener(private val view: View) : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            /**
             * Cancel is ignored here, but Android still calls onAnimationEnd after a cancel, so
             * the fade-in plays anyway.
             */
            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {

                YoYo.with(Techniques.FadeInLeft)
                    .duration(300)
                    .playOn(view)
            }
        }
