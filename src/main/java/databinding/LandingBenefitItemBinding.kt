/*
 * Gives typed references to the icon, title and description views of one benefit item.
 * LandingPage3Binding.bind calls bind on each include root, so the lookups stay inside that item.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R

/** View binding of layout landing_benefit_item (an include of landing_page3). */
class LandingBenefitItemBinding(
    private val rootView: View,
    @JvmField val iconImage: ImageView,
    @JvmField val titleText: TextView,
    @JvmField val descriptionText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LandingBenefitItemBinding {
            // Used on its own, inflate produces a detached item and adds it to parent only on
            // request.
            val view = inflater.inflate(R.layout.landing_benefit_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * bind searches only under view. With four items sharing these ids, each binding therefore
         * gets its own item's views.
         */
        @JvmStatic
        fun bind(view: View): LandingBenefitItemBinding = LandingBenefitItemBinding(
            view,
            view.findViewById(R.id.iconImage),
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.descriptionText),
        )
    }
}
