package app.billing

import app.pricing.OfferHelpers
import com.android.billingclient.api.ProductDetails

/** The offer's pricing phase at index, as OfferHelpers gives it. */
fun pricingPhaseAt(offer: ProductDetails.SubscriptionOfferDetails, index: Int): ProductDetails.PricingPhase =
    OfferHelpers.pricingPhaseAt(offer, index)
