/*
 * Gives typed references to one plan card's trial and monthly buttons and their price texts.
 * LandingPage3Binding builds four of these from its planCard include roots, each searching only
 * its own card.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout landing_plan_card (an include of landing_page3). */
class LandingPlanCardBinding(
    private val rootView: View,
    @JvmField val trialButton: View,
    @JvmField val monthlyButton: View,
    @JvmField val trialPriceText: TextView,
    @JvmField val monthlyPriceText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LandingPlanCardBinding {
            val view = inflater.inflate(R.layout.landing_plan_card, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Buttons are typed as View and prices as TextView. The two TextView arguments are
         * adjacent, so swapping them would still compile but show each price in the other's place.
         */
        @JvmStatic
        fun bind(view: View): LandingPlanCardBinding = LandingPlanCardBinding(
            view,
            view.findViewById(R.id.trialButton),
            view.findViewById(R.id.monthlyButton),
            view.findViewById(R.id.trialPriceText),
            view.findViewById(R.id.monthlyPriceText),
        )
    }
}
