/*
 * Plays a 300 ms FadeInRight on the RecyclerView when the animation it listens to ends.
 * EvroTixHandler attaches it to a FadeOutLeft, so the pager leaves to the left and returns from
 * the right.
 */
package app.evrotix.ui

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class FadeInRightOnEndListener(val recyclerView: RecyclerView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        YoYo.with(Techniques.FadeInRight)
            .duration(300)
            .playOn(recyclerView)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
