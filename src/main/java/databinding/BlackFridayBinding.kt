/*
 * Gives typed references to the eight views of layout black_friday. They are resolved once, when
 * bind constructs the binding from a root that inflate or the caller supplies.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.google.android.material.textview.MaterialTextView

/** View binding of layout black_friday. */
class BlackFridayBinding(
    private val rootView: View,
    @JvmField val trialPriceText: MaterialTextView,
    @JvmField val blackFridayPriceText: MaterialTextView,
    @JvmField val trialPriceDescription: MaterialTextView,
    @JvmField val countdownView: View,
    @JvmField val headerImage: View,
    @JvmField val bannerImage: View,
    @JvmField val backButton: View,
    @JvmField val purchaseButton: View,
) : ViewBinding {

    /**
     * Returns the same root view that bind received, which is the layout's top view when the
     * binding is built through inflate.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): BlackFridayBinding {
            // The view is inflated with attach set to false and added below, so the returned view
            // is always the layout root rather than parent.
            val view = inflater.inflate(R.layout.black_friday, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * countdownView, headerImage, bannerImage, backButton and purchaseButton are typed only as
         * View, so callers must cast them to reach any subclass behaviour.
         */
        @JvmStatic
        fun bind(view: View): BlackFridayBinding = BlackFridayBinding(
            view,
            view.findViewById(R.id.trialPriceText),
            view.findViewById(R.id.blackFridayPriceText),
            view.findViewById(R.id.trialPriceDescription),
            view.findViewById(R.id.countdownView),
            view.findViewById(R.id.headerImage),
            view.findViewById(R.id.bannerImage),
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.purchaseButton),
        )
    }
}
