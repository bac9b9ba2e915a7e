/*
 * Binds the comp_cta_button layout to typed fields. inflate builds the view, and bind looks up its
 * label and card by id.
 */
package commonbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/** View binding of layout comp_cta_button. */
class CompCtaButtonBinding(
    private val rootView: View,
    @JvmField val label: MaterialTextView,
    @JvmField val card: MaterialCardView,
) : ViewBinding {

    // The card under the names the landing page tints it by (its stroke and its fill).
    val strokeCard: MaterialCardView get() = card
    val backgroundCard: MaterialCardView get() = card

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CompCtaButtonBinding {
            // The view is inflated against parent for its layout params but not attached. It is
            // added only when attachToParent is true and parent is not null.
            val view = inflater.inflate(R.layout.comp_cta_button, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The constructor's parameters are non-null, so a view missing the label or card id fails
         * here with an exception.
         */
        @JvmStatic
        fun bind(view: View): CompCtaButtonBinding = CompCtaButtonBinding(
            view,
            view.findViewById(R.id.label),
            view.findViewById(R.id.card),
        )
    }
}
