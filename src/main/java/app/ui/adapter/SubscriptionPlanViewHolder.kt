package app.ui.adapter

import android.view.View
import app.binding.ContentBinding
import app.recycler.BaseViewHolder
import com.android.billingclient.api.ProductDetails
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionType

/**
 * One subscription plan card. Holds its adapter so binding can read the plan list, the best-option
 * flag and the selected plan.
 */
class SubscriptionPlanViewHolder(
    val adapter: SubscriptionPlanAdapter,
    contentBinding: ContentBinding,
) : BaseViewHolder(contentBinding.root as View) {
    val binding = PlanCardBinding(contentBinding)

    /**
     * Shows the offer's billing period and recurring price (its last pricing phase). An offer that
     * starts with an introductory phase also shows that first price; otherwise that line is hidden.
     * highlight and type are the adapter's: the featured card is rebound with the selected plan's
     * offer (highlight true); both render the same way here.
     */
    fun bindOffer(offer: ProductDetails.SubscriptionOfferDetails, highlight: Boolean, type: SubscriptionType) {
        val phases = offer.pricingPhases.pricingPhaseList
        val recurring = phases.last()
        binding.listeners.text = recurring.billingPeriod
        binding.callback.text = recurring.formattedPrice
        if (phases.size > 1) {
            binding.store.text = phases.first().formattedPrice
            binding.store.visibility = View.VISIBLE
        } else {
            binding.store.visibility = View.GONE
        }
    }
}
