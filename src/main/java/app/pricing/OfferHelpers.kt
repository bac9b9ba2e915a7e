package app.pricing

import com.android.billingclient.api.ProductDetails

/** Reads of a Play subscription offer. */
object OfferHelpers {
    /** The offer's pricing phase at index (0 is the first one the buyer pays). */
    @JvmStatic
    fun pricingPhaseAt(offer: ProductDetails.SubscriptionOfferDetails, index: Int): ProductDetails.PricingPhase =
        offer.pricingPhases.pricingPhaseList[index]
}
