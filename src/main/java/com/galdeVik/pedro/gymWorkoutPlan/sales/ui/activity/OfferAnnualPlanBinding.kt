/*
 * Holds the views of activity_offer_annual_plan for the annual-plan offer screen. bind looks up
 * eighteen children by id and passes them, with the root, to the constructor. backgroundImage is
 * the one view not passed in: the initializer finds it on rootView while the object is built.
 * inflate creates the tree and defers to bind, so every instance goes through the same lookups.
 * The root is kept as a plain View, so no layout class is required of it.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.google.android.material.card.MaterialCardView

/** View binding of layout activity_offer_annual_plan. */
class OfferAnnualPlanBinding(
    private val rootView: View,
    @JvmField val iconSecond: ImageView,
    @JvmField val primaryButton: CompCtaButtonDefault,
    @JvmField val secondaryButtonContainer: CompCtaButtonDefault,
    @JvmField val progressBar: ProgressBar,
    @JvmField val layoutMainContent: View,
    @JvmField val scrollView: NestedScrollView,
    @JvmField val cardFirst: MaterialCardView,
    @JvmField val cardSecond: MaterialCardView,
    @JvmField val listSecond: View,
    @JvmField val dividerSecond: TextView,
    @JvmField val labelFirst: TextView,
    @JvmField val titleView: TextView,
    @JvmField val subtitleView: TextView,
    @JvmField val listFirst: TextView,
    @JvmField val textViewPriceSubscriptionWithDiscount: TextView,
    @JvmField val textViewPriceSubscriptionPeriod: TextView,
    @JvmField val labelSecond: TextView,
) : ViewBinding {

    /** The header image behind the content, moved with the scroll (app.ui.actions.ScrollSyncListener kind 3). */
    @JvmField val backgroundImage: ImageView = rootView.findViewById(R.id.backgroundImage)

    /**
     * Returns the root exactly as bind received it; unlike the renewal binding, no cast is made,
     * so any root view type works.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): OfferAnnualPlanBinding {
            // The parent, when given, only supplies layout params here; the view is added to it
            // afterwards only if attachToParent is true and the parent is not null.
            val view = inflater.inflate(R.layout.activity_offer_annual_plan, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Arguments are positional and many share a type (eight are TextView). Swapping two ids in
         * this list still compiles but binds each field to the other's view, so the order must
         * follow the constructor's parameters.
         */
        @JvmStatic
        fun bind(view: View): OfferAnnualPlanBinding = OfferAnnualPlanBinding(
            view,
            view.findViewById(R.id.iconSecond),
            view.findViewById(R.id.primaryButton),
            view.findViewById(R.id.secondaryButtonContainer),
            view.findViewById(R.id.progressBar),
            view.findViewById(R.id.layoutMainContent),
            view.findViewById(R.id.scrollView),
            view.findViewById(R.id.cardFirst),
            view.findViewById(R.id.cardSecond),
            view.findViewById(R.id.listSecond),
            view.findViewById(R.id.dividerSecond),
            view.findViewById(R.id.labelFirst),
            view.findViewById(R.id.titleView),
            view.findViewById(R.id.subtitleView),
            view.findViewById(R.id.listFirst),
            view.findViewById(R.id.textViewPriceSubscriptionWithDiscount),
            view.findViewById(R.id.textViewPriceSubscriptionPeriod),
            view.findViewById(R.id.labelSecond),
        )
    }
}
