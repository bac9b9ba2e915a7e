package app.transition

import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * Animates the next layout change under root (the views shown, hidden or resized right after the
 * call) with the given transition. root must be a ViewGroup.
 */
object TransitionUtils {
    @JvmStatic
    fun beginDelayedTransition(root: View, transition: Transition) =
        TransitionManager.beginDelayedTransition(root as ViewGroup, transition)

    @JvmStatic
    fun beginTransition(root: View, transition: Transition) = beginDelayedTransition(root, transition)

    @JvmStatic
    fun applyTransition(root: View, transition: Transition) = beginDelayedTransition(root, transition)
}
