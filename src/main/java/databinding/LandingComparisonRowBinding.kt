/*
 * Gives typed references to the highlight view and label of one comparison row, resolved once by
 * bind. LandingPage3Binding builds eight of these from its include roots.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout landing_comparison_row (an include of landing_page3). */
class LandingComparisonRowBinding(
    private val rootView: View,
    @JvmField val highlightView: View,
    @JvmField val labelText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LandingComparisonRowBinding {
            val view = inflater.inflate(R.layout.landing_comparison_row, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * highlightView is typed as View, so only View methods, such as setting visibility or
         * background, are available without a cast.
         */
        @JvmStatic
        fun bind(view: View): LandingComparisonRowBinding = LandingComparisonRowBinding(
            view,
            view.findViewById(R.id.highlightView),
            view.findViewById(R.id.labelText),
        )
    }
}
