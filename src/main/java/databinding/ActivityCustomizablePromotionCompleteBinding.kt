/*
 * Binds the customizable promotion-complete screen. inflate builds the layout, and bind fetches
 * each of its many children by id into a public field, so the screen reads its purchase button,
 * price texts, timer and long-period offer directly. Fields are typed either View or a concrete
 * widget class. For the latter, Kotlin casts the findViewById result at bind, so a layout element
 * of another class fails there with ClassCastException rather than later.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout activity_customizable_promotion_complete. */
class ActivityCustomizablePromotionCompleteBinding(
    private val rootView: View,
    @JvmField val linearLayoutContainer: android.widget.LinearLayout,
    @JvmField val scrollViewContainer: View,
    @JvmField val imageViewBackground: android.widget.ImageView,
    @JvmField val imageViewClose: View,
    @JvmField val buttonPurchase: com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault,
    @JvmField val layoutPurchase: View,
    @JvmField val textViewHours: MaterialTextView,
    @JvmField val layoutDiscount: View,
    @JvmField val layoutStartPrice: View,
    @JvmField val layoutLongPeriod: View,
    @JvmField val layoutLongTrial: View,
    @JvmField val textViewStartPrice: MaterialTextView,
    @JvmField val textViewPeriodFirstMonthsPrice: android.widget.TextView,
    @JvmField val textViewTitle: android.widget.TextView,
    @JvmField val textViewDescription: android.widget.TextView,
    @JvmField val imageViewPromotion: android.widget.ImageView,
    @JvmField val layoutTimer: View,
    @JvmField val countdownView: View,
    @JvmField val textViewDays: View,
    @JvmField val layoutPrice: View,
    @JvmField val textViewOriginalPrice: MaterialTextView,
    @JvmField val textViewPrice: MaterialTextView,
    @JvmField val textViewPeriod: MaterialTextView,
    @JvmField val textViewPeriodFree: android.widget.TextView,
    @JvmField val buttonLongPeriod: View,
    @JvmField val textViewMoreTimePremiumAccess: android.widget.TextView,
    @JvmField val textViewLongPeriodPrice: MaterialTextView,
) : ViewBinding {

    // The root is kept as the plain inflated View, uncast, so any top-level element type is
    // accepted.
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityCustomizablePromotionCompleteBinding {
            // Inflating against the parent with attachToParent false borrows the parent's layout
            // params but leaves the view unattached.
            val view = inflater.inflate(R.layout.activity_customizable_promotion_complete, parent, false)
            // The safe call turns attachToParent with a null parent into a no-op: the view is
            // bound and returned but not added anywhere.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Arguments must follow the constructor's order one to one. Many fields share the View
         * type, so two swapped lookups would still compile and quietly bind the wrong views. When
         * adding a view, insert its lookup at the same position as its parameter.
         */
        @JvmStatic
        fun bind(view: View): ActivityCustomizablePromotionCompleteBinding = ActivityCustomizablePromotionCompleteBinding(
            view,
            view.findViewById(R.id.linearLayoutContainer),
            view.findViewById(R.id.scrollViewContainer),
            view.findViewById(R.id.imageViewBackground),
            view.findViewById(R.id.imageViewClose),
            view.findViewById(R.id.buttonPurchase),
            view.findViewById(R.id.layoutPurchase),
            view.findViewById(R.id.textViewHours),
            view.findViewById(R.id.layoutDiscount),
            view.findViewById(R.id.layoutStartPrice),
            view.findViewById(R.id.layoutLongPeriod),
            view.findViewById(R.id.layoutLongTrial),
            view.findViewById(R.id.textViewStartPrice),
            view.findViewById(R.id.textViewPeriodFirstMonthsPrice),
            view.findViewById(R.id.textViewTitle),
            view.findViewById(R.id.textViewDescription),
            view.findViewById(R.id.imageViewPromotion),
            view.findViewById(R.id.layoutTimer),
            view.findViewById(R.id.countdownView),
            view.findViewById(R.id.textViewDays),
            view.findViewById(R.id.layoutPrice),
            view.findViewById(R.id.textViewOriginalPrice),
            view.findViewById(R.id.textViewPrice),
            view.findViewById(R.id.textViewPeriod),
            view.findViewById(R.id.textViewPeriodFree),
            view.findViewById(R.id.buttonLongPeriod),
            view.findViewById(R.id.textViewMoreTimePremiumAccess),
            view.findViewById(R.id.textViewLongPeriodPrice),
        )
    }
}
