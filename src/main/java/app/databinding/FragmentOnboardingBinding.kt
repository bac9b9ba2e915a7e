/*
 * Holds the views of several onboarding steps, several of them under more than one name, either
 * passed in order by callers or found by id in inflate. On the vararg path, position 1 can fill
 * ctaButton, buttonFcCta and nonNullCta. Position 2 can fill recyclerViewFirstTime, recyclerView
 * and nonNullList, and position 3 can fill purposeTitle and nonNullTittle. Each field is filled
 * only when the entry has that field's type. inflate passes just the root and fills six fields by
 * id, so the three nonNull fields stay unset there.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/**
 * View binding whose callers look its views up themselves and hand them over in order (root first, a
 * kind number last where they give one).
 */
class FragmentOnboardingBinding(@JvmField vararg val views: Any?) : ViewBinding {

    lateinit var nonNullCta: View
    lateinit var nonNullList: View
    lateinit var nonNullTittle: View
    lateinit var recyclerViewFirstTime: RecyclerView
    lateinit var buttonFcCta: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
    lateinit var purposeTitle: MaterialTextView
    lateinit var titleText: MaterialTextView
    lateinit var recyclerView: RecyclerView
    lateinit var ctaButton: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

    /**
     * This is the first Int among the passed values, or 0 when none is passed; bindings made by
     * inflate always report 0.
     */
    val kind: Int get() = views.firstOrNull { it is Int } as? Int ?: 0

    /**
     * A plain View at position 1 sets only nonNullCta, not the two button fields, and any field
     * left unset throws on first read. Entries after position 3 count only for kind.
     */
    init {
        (views.getOrNull(1) as? com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault)?.let { ctaButton = it }
        (views.getOrNull(1) as? com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault)?.let { buttonFcCta = it }
        (views.getOrNull(2) as? RecyclerView)?.let { recyclerViewFirstTime = it }
        (views.getOrNull(3) as? MaterialTextView)?.let { purposeTitle = it }
        (views.getOrNull(2) as? RecyclerView)?.let { recyclerView = it }
        (views.getOrNull(1) as? View)?.let { nonNullCta = it }
        (views.getOrNull(2) as? View)?.let { nonNullList = it }
        (views.getOrNull(3) as? View)?.let { nonNullTittle = it }
    }

    /**
     * The root is the first View passed, which in the usual order is position 0; with no View
     * passed this throws.
     */
    override fun getRoot(): View = views.first { it is View } as View

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): FragmentOnboardingBinding {
            val view = inflater.inflate(R.layout.databinding_fragment_onboarding, parent, false)
            if (attachToParent) parent?.addView(view)
            // titleText is filled only on this path, and nonNullCta, nonNullList and nonNullTittle
            // are never set here.
            return FragmentOnboardingBinding(view).apply {
                recyclerViewFirstTime = view.findViewById(R.id.recyclerViewFirstTime)
                buttonFcCta = view.findViewById(R.id.buttonFcCta)
                purposeTitle = view.findViewById(R.id.purposeTitle)
                titleText = view.findViewById(R.id.titleText)
                recyclerView = view.findViewById(R.id.recyclerView)
                ctaButton = view.findViewById(R.id.ctaButton)
            }
        }
    }
}
