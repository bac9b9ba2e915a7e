/*
 * Makes a workout plan card fully opaque by fading it in over 300 ms once another animation ends.
 * Both animationType branches start the same fade.
 */
package app.screens

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.workout.exercises.WorkoutPlanViewHolder

class FadeInListener(
    private val holder: WorkoutPlanViewHolder,
    private val animationType: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (animationType) {
            0 -> holder.card.animate().alpha(1.0f).setDuration(300L).start()
            else -> holder.card.animate().alpha(1.0f).setDuration(300L).start()
        }
    }
}
