/*
 * Gives typed references to the landing_page3 screen, including nested bindings for its repeated
 * includes: four benefit items, eight comparison rows, nine FAQ entries and four plan cards. It
 * also covers the pager, tabs, texts and close button. inflate builds the whole tree once. bind
 * then finds each include root by its id and lets the child binding class resolve that include's
 * own views. Every reference is fixed at construction, so the layout and this class's parameter
 * list must change together.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

/** View binding of layout landing_page3. */
class LandingPage3Binding(
    private val rootView: View,
    @JvmField val testimonialPager: ViewPager2,
    @JvmField val tabLayout: TabLayout,
    @JvmField val benefitItem1: LandingBenefitItemBinding,
    @JvmField val benefitItem2: LandingBenefitItemBinding,
    @JvmField val benefitItem3: LandingBenefitItemBinding,
    @JvmField val benefitItem4: LandingBenefitItemBinding,
    @JvmField val joinUsersText: MaterialTextView,
    @JvmField val comparisonRow1: LandingComparisonRowBinding,
    @JvmField val comparisonRow2: LandingComparisonRowBinding,
    @JvmField val comparisonRow3: LandingComparisonRowBinding,
    @JvmField val comparisonRow4: LandingComparisonRowBinding,
    @JvmField val comparisonRow5: LandingComparisonRowBinding,
    @JvmField val comparisonRow6: LandingComparisonRowBinding,
    @JvmField val comparisonRow7: LandingComparisonRowBinding,
    @JvmField val comparisonRow8: LandingComparisonRowBinding,
    @JvmField val faq1: LandingFaqItemBinding,
    @JvmField val faq2: LandingFaqItemBinding,
    @JvmField val faq3: LandingFaqItemBinding,
    @JvmField val faq4: LandingFaqItemBinding,
    @JvmField val faq5: LandingFaqItemBinding,
    @JvmField val faq6: LandingFaqItemBinding,
    @JvmField val faq7: LandingFaqItemBinding,
    @JvmField val faq8: LandingFaqItemBinding,
    @JvmField val faq9: LandingFaqItemBinding,
    @JvmField val closeButton: View,
    @JvmField val planCard1: LandingPlanCardBinding,
    @JvmField val planCard2: LandingPlanCardBinding,
    @JvmField val planCard3: LandingPlanCardBinding,
    @JvmField val planCard4: LandingPlanCardBinding,
    @JvmField val termsText: MaterialTextView,
) : ViewBinding {

    // Returns the page root. The nested bindings' roots are descendants of it, found by the
    // include ids.
    override fun getRoot(): View = rootView

    companion object {
        /**
         * These annotations give Java callers static inflate(inflater), inflate(inflater, parent)
         * and inflate(inflater, parent, attach).
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LandingPage3Binding {
            // Inflating detached keeps view as the page root, which bind needs in order to reach
            // every include id. With attach set to true, the inflater would return parent instead.
            val view = inflater.inflate(R.layout.landing_page3, parent, false)
            // If parent is null while attach is true, nothing is added and the binding is still
            // returned.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each include's children reuse the same ids, so a page-wide findViewById(R.id.titleText)
         * would return only the first match. Passing benefitItem2's root to
         * LandingBenefitItemBinding.bind instead searches under that root alone and yields the
         * second item's title. Arguments are positional across 30 fields. Same-typed neighbours
         * such as faq3 and faq4 can be swapped without a compile error, which would show one
         * entry's text in another's slot.
         */
        @JvmStatic
        fun bind(view: View): LandingPage3Binding = LandingPage3Binding(
            view,
            view.findViewById(R.id.testimonialPager),
            view.findViewById(R.id.tabLayout),
            LandingBenefitItemBinding.bind(view.findViewById(R.id.benefitItem1)),
            LandingBenefitItemBinding.bind(view.findViewById(R.id.benefitItem2)),
            LandingBenefitItemBinding.bind(view.findViewById(R.id.benefitItem3)),
            LandingBenefitItemBinding.bind(view.findViewById(R.id.benefitItem4)),
            view.findViewById(R.id.joinUsersText),
            LandingComparisonRowBinding.bind(view.findViewById(R.id.comparisonRow1)),
            LandingComparisonRowBinding.bind(view.findViewById(R.id.comparisonRow2)),
            LandingComparisonRowBinding.bind(view.findViewById(R.id.comparisonRow3)),
            LandingComparisonRowBinding.bind(view.findViewById(R.id.comparisonRow4)),
            LandingComparisonRowBinding.bind(view.findViewById(R.id.comparisonRow5)),
            LandingComparisonRowBinding.bind(view.findViewById(R.id.comparisonRow6)),
            LandingComparisonRowBinding.bind(view.findViewById(R.id.comparisonRow7)),
            LandingComparisonRowBinding.bind(view.findViewById(R.id.comparisonRow8)),
            LandingFaqItemBinding.bind(view.findViewById(R.id.faq1)),
            LandingFaqItemBinding.bind(view.findViewById(R.id.faq2)),
            LandingFaqItemBinding.bind(view.findViewById(R.id.faq3)),
            LandingFaqItemBinding.bind(view.findViewById(R.id.faq4)),
            LandingFaqItemBinding.bind(view.findViewById(R.id.faq5)),
            LandingFaqItemBinding.bind(view.findViewById(R.id.faq6)),
            LandingFaqItemBinding.bind(view.findViewById(R.id.faq7)),
            LandingFaqItemBinding.bind(view.findViewById(R.id.faq8)),
            LandingFaqItemBinding.bind(view.findViewById(R.id.faq9)),
            view.findViewById(R.id.closeButton),
            LandingPlanCardBinding.bind(view.findViewById(R.id.planCard1)),
            LandingPlanCardBinding.bind(view.findViewById(R.id.planCard2)),
            LandingPlanCardBinding.bind(view.findViewById(R.id.planCard3)),
            LandingPlanCardBinding.bind(view.findViewById(R.id.planCard4)),
            view.findViewById(R.id.termsText),
        )
    }
}
