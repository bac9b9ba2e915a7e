package lifetime

import com.android.billingclient.api.ProductDetails

/** The annual offer screen's plan: the primary offer and, when the store has one, the secondary. */
data class AnnualPlan(
    val primaryOfferDetails: ProductDetails.SubscriptionOfferDetails?,
    val secondaryOfferDetails: ProductDetails.SubscriptionOfferDetails?,
)
