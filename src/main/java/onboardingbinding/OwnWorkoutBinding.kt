/*
 * Wraps the own_workout layout's root and close button. inflate creates the view detached, adds it
 * to the parent only when asked, and hands it to bind, which looks up the close button by id.
 */
package onboardingbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout own_workout. */
class OwnWorkoutBinding(
    private val rootView: View,
    @JvmField val closeButton: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): OwnWorkoutBinding {
            val view = inflater.inflate(R.layout.own_workout, parent, false)
            // A true attachToParent with no parent just skips the add; the binding is still
            // returned.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): OwnWorkoutBinding = OwnWorkoutBinding(
            view,
            view.findViewById(R.id.closeButton),
        )
    }
}
