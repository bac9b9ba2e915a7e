/*
 * Wraps the inflated root of activity_customizable_renewal_v2 and exposes its children as fields,
 * each found by id once when the binding is built. Callers either let inflate create the view tree
 * or hand an existing tree to bind. inflate always goes through bind, so both paths yield the same
 * lookups. getRoot then gives the tree to setContentView, while the fields are used to wire the
 * screen.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

/**
 * View binding of layout activity_customizable_renewal_v2: label is the background image, listeners
 * the scrolling content, secondary the purchase button and extra the decline button.
 */
class CustomizableRenewalV2Binding(
    private val rootView: ConstraintLayout,
    @JvmField val label: ImageView,
    @JvmField val listeners: NestedScrollView,
    @JvmField val divider: View,
    @JvmField val close: View,
    @JvmField val textViewTitle: TextView,
    @JvmField val secondary: CompCtaButtonDefault,
    @JvmField val extra: CompCtaButtonDefault,
) : ViewBinding {

    /**
     * Returns the ConstraintLayout type rather than View, so callers get the root's layout class
     * without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): CustomizableRenewalV2Binding {
            // Inflates with attachToRoot false, so the parent only supplies layout params;
            // attaching is left to the next line, which does nothing when the parent is null.
            val view = inflater.inflate(R.layout.activity_customizable_renewal_v2, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The root must be a ConstraintLayout or the cast throws. If an id is missing, the null
         * that findViewById returns fails the constructor's non-null parameter check.
         */
        @JvmStatic
        fun bind(view: View): CustomizableRenewalV2Binding = CustomizableRenewalV2Binding(
            view as ConstraintLayout,
            view.findViewById(R.id.imageViewBackground),
            view.findViewById(R.id.scrollViewContainer),
            view.findViewById(R.id.divider),
            view.findViewById(R.id.imageViewClose),
            view.findViewById(R.id.textViewTitle),
            view.findViewById(R.id.buttonPurchase),
            view.findViewById(R.id.buttonDecline),
        )
    }
}
