/*
 * Binds the promo landing page layout. It exposes the countdown view, plus the discount, title and
 * call-to-action texts as MaterialTextView. inflate creates the tree and bind resolves each child
 * by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout activity_promo_landing_page. */
class ActivityPromoLandingPageBinding(
    private val rootView: View,
    @JvmField val countdownView: View,
    @JvmField val discountText: MaterialTextView,
    @JvmField val titleText: MaterialTextView,
    @JvmField val ctaText: MaterialTextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityPromoLandingPageBinding {
            val view = inflater.inflate(R.layout.activity_promo_landing_page, parent, false)
            // When attachToParent is true and parent is non-null, the view is both returned and
            // appended to the parent as its last child.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The three text lookups are cast to MaterialTextView at this call, so the layout must
         * declare them as that class.
         */
        @JvmStatic
        fun bind(view: View): ActivityPromoLandingPageBinding = ActivityPromoLandingPageBinding(
            view,
            view.findViewById(R.id.countdownView),
            view.findViewById(R.id.discountText),
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.ctaText),
        )
    }
}
