/*
 * Inflates or binds layout benefits_screen and exposes its views as fields: the close and purchase
 * buttons, the image, the list title, five list items, and the call-to-action text and background.
 * Inflate always ends in bind, which looks each view up by id once, so both paths give the same
 * binding.
 */
package purchasebinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout benefits_screen. */
class BenefitsScreenBinding(
    private val rootView: View,
    @JvmField val closeButton: View,
    @JvmField val purchaseButton: View,
    @JvmField val image: View,
    @JvmField val listTitle: MaterialTextView,
    @JvmField val firstItem: MaterialTextView,
    @JvmField val secondItem: MaterialTextView,
    @JvmField val thirdItem: MaterialTextView,
    @JvmField val fourthItem: MaterialTextView,
    @JvmField val fifthItem: MaterialTextView,
    @JvmField val ctaText: MaterialTextView,
    @JvmField val ctaBackground: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): BenefitsScreenBinding {
            // The view is inflated with attach false even when a parent is given, so the parent
            // still supplies layout params; it is added by hand below only when attachToParent
            // asks for it.
            val view = inflater.inflate(R.layout.benefits_screen, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The fields are non-null, so if the layout lacks any of these ids, the null from
         * findViewById makes the constructor throw rather than yield a half-filled binding.
         */
        @JvmStatic
        fun bind(view: View): BenefitsScreenBinding = BenefitsScreenBinding(
            view,
            view.findViewById(R.id.closeButton),
            view.findViewById(R.id.purchaseButton),
            view.findViewById(R.id.image),
            view.findViewById(R.id.listTitle),
            view.findViewById(R.id.firstItem),
            view.findViewById(R.id.secondItem),
            view.findViewById(R.id.thirdItem),
            view.findViewById(R.id.fourthItem),
            view.findViewById(R.id.fifthItem),
            view.findViewById(R.id.ctaText),
            view.findViewById(R.id.ctaBackground),
        )
    }
}
