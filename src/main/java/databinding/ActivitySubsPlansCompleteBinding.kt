/*
 * Gives typed references to the views of layout activity_subs_plans_complete, so callers don't
 * have to look them up again. inflate builds the view tree and passes its root to bind. bind finds
 * each child by id and hands them to the constructor in parameter order. textViewPrice and
 * recyclerViewProducts are not constructor parameters; the class itself looks them up from the
 * root when an instance is made. All references are resolved once, at construction, and stay fixed
 * for the binding's lifetime.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

/** View binding of layout activity_subs_plans_complete. */
class ActivitySubsPlansCompleteBinding(
    private val rootView: View,
    @JvmField val checkBoxFreeTest: MaterialCheckBox,
    @JvmField val cardViewFreeTest: MaterialCardView,
    @JvmField val ctaButton: CompCtaButtonDefault,
    @JvmField val linearLayoutContainer: LinearLayout,
    @JvmField val recyclerViewPlans: RecyclerView,
    @JvmField val imageViewClose: View,
    @JvmField val progressBarPlans: View,
    @JvmField val viewPager2Testimonials: ViewPager2,
    @JvmField val tabLayoutTestimonials: TabLayout,
    @JvmField val textViewPlanInfo: MaterialTextView,
) : ViewBinding {

    // The lifetime offer's price line and product list (app.lifetime.SubsPlansCallback).
    @JvmField val textViewPrice: MaterialTextView = rootView.findViewById(R.id.textViewPrice)
    /**
     * This lookup is an initializer rather than a bind argument, so it also runs when the
     * constructor is called directly with an existing root.
     */
    @JvmField val recyclerViewProducts: RecyclerView = rootView.findViewById(R.id.recyclerViewProducts)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivitySubsPlansCompleteBinding {
            // parent is passed so the inflater can build layout params for it. Attaching stays
            // false because inflate would otherwise return parent itself, and bind would then
            // search the wrong root.
            val view = inflater.inflate(R.layout.activity_subs_plans_complete, parent, false)
            // If attachToParent is true but parent is null, the view is simply not added.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ActivitySubsPlansCompleteBinding = ActivitySubsPlansCompleteBinding(
            view,
            view.findViewById(R.id.checkBoxFreeTest),
            view.findViewById(R.id.cardViewFreeTest),
            view.findViewById(R.id.ctaButton),
            view.findViewById(R.id.linearLayoutContainer),
            view.findViewById(R.id.recyclerViewPlans),
            view.findViewById(R.id.imageViewClose),
            view.findViewById(R.id.progressBarPlans),
            view.findViewById(R.id.viewPager2Testimonials),
            view.findViewById(R.id.tabLayoutTestimonials),
            view.findViewById(R.id.textViewPlanInfo),
        )
    }
}
