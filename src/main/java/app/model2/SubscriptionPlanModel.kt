package app.model2

import com.android.billingclient.api.ProductDetails
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionType

/**
 * One purchasable plan built from a Play Billing offer. The selected flag is the only mutable
 * field.
 */
data class SubscriptionPlanModel(
    val id: String,
    val productDetails: ProductDetails,
    val productDetailsId: String = "",
    val subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails,
    val offerTokenPosition: Int,
    val type: SubscriptionType,
    var selected: Boolean,
)
