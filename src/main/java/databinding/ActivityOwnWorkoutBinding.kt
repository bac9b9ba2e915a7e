/*
 * Binds the own-workout layout, whose only bound child is the CTA button. inflate creates the tree
 * and bind looks the button up by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout activity_own_workout. */
class ActivityOwnWorkoutBinding(
    private val rootView: View,
    @JvmField val ctaButton: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityOwnWorkoutBinding {
            val view = inflater.inflate(R.layout.activity_own_workout, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * If the layout loses the ctaButton id, the lookup returns null and the non-null parameter
         * makes bind throw.
         */
        @JvmStatic
        fun bind(view: View): ActivityOwnWorkoutBinding = ActivityOwnWorkoutBinding(
            view,
            view.findViewById(R.id.ctaButton),
        )
    }
}
