package D2

import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager

object x_2 {
    /** Animates the next layout change under [sceneRoot] with [transition]. */
    @JvmStatic
    fun a(sceneRoot: View, transition: Transition?) =
        TransitionManager.beginDelayedTransition(sceneRoot as ViewGroup, transition)
}
