/*
 * Animator listener that, when the watched animation ends, plays YoYo's FadeInRight technique for
 * 300 ms on the given view, ignoring start, cancel and repeat events.
 */
package app.evrotix.fragment

import android.animation.Animator
import android.view.View
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class FadeOutLeftThenInRightListener(private val view: View) : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {

                YoYo.with(Techniques.FadeInRight)
                    .duration(300)
                    .playOn(view)
            }

            /**
             * A cancelled Android animator still calls onAnimationEnd afterwards, so a cancel also
             * triggers the fade-in.
             */
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
