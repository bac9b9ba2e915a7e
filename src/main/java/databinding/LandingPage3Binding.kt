package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout landing_page3. */
class LandingPage3Binding(
    private val rootView: View,
    @JvmField val testimonialPager: RecyclerView,
    @JvmField val tabLayout: View,
    @JvmField val benefitItem1: View,
    @JvmField val benefitItem2: View,
    @JvmField val benefitItem3: View,
    @JvmField val benefitItem4: View,
    @JvmField val joinUsersText: MaterialTextView,
    @JvmField val comparisonRow1: View,
    @JvmField val comparisonRow2: View,
    @JvmField val comparisonRow3: View,
    @JvmField val comparisonRow4: View,
    @JvmField val comparisonRow5: View,
    @JvmField val comparisonRow6: View,
    @JvmField val comparisonRow7: View,
    @JvmField val comparisonRow8: View,
    @JvmField val faq1: View,
    @JvmField val faq2: View,
    @JvmField val faq3: View,
    @JvmField val faq4: View,
    @JvmField val faq5: View,
    @JvmField val faq6: View,
    @JvmField val faq7: View,
    @JvmField val faq8: View,
    @JvmField val faq9: View,
    @JvmField val closeButton: View,
    @JvmField val planCard1: View,
    @JvmField val planCard2: View,
    @JvmField val planCard3: View,
    @JvmField val planCard4: View,
    @JvmField val termsText: MaterialTextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LandingPage3Binding {
            val view = inflater.inflate(R.layout.landing_page3, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): LandingPage3Binding = LandingPage3Binding(
            view,
            view.findViewById(R.id.testimonialPager),
            view.findViewById(R.id.tabLayout),
            view.findViewById(R.id.benefitItem1),
            view.findViewById(R.id.benefitItem2),
            view.findViewById(R.id.benefitItem3),
            view.findViewById(R.id.benefitItem4),
            view.findViewById(R.id.joinUsersText),
            view.findViewById(R.id.comparisonRow1),
            view.findViewById(R.id.comparisonRow2),
            view.findViewById(R.id.comparisonRow3),
            view.findViewById(R.id.comparisonRow4),
            view.findViewById(R.id.comparisonRow5),
            view.findViewById(R.id.comparisonRow6),
            view.findViewById(R.id.comparisonRow7),
            view.findViewById(R.id.comparisonRow8),
            view.findViewById(R.id.faq1),
            view.findViewById(R.id.faq2),
            view.findViewById(R.id.faq3),
            view.findViewById(R.id.faq4),
            view.findViewById(R.id.faq5),
            view.findViewById(R.id.faq6),
            view.findViewById(R.id.faq7),
            view.findViewById(R.id.faq8),
            view.findViewById(R.id.faq9),
            view.findViewById(R.id.closeButton),
            view.findViewById(R.id.planCard1),
            view.findViewById(R.id.planCard2),
            view.findViewById(R.id.planCard3),
            view.findViewById(R.id.planCard4),
            view.findViewById(R.id.termsText),
        )
    }
}
