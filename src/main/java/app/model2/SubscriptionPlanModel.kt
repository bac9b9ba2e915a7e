/*
 * Pairs a billing product with one of its subscription offers, that offer's index, a selection
 * flag and a price read from the offer's first pricing phase.
 */
package app.model2

import com.android.billingclient.api.ProductDetails
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.SubscriptionType
import java.math.BigDecimal
import java.util.Currency

data class SubscriptionPlanModel(
    val id: String,
    val productDetails: ProductDetails,
    val productDetailsId: String? = "",
    val offerDetails: ProductDetails.SubscriptionOfferDetails,
    val offerIndex: Int,
    val type: SubscriptionType,
    var selected: Boolean,
) {
    // The lifetime screens read these under other names.
    val subscriptionOfferDetails get() = offerDetails
    val offerTokenPosition get() = offerIndex
    /**
     * Without this name, isSelected and selected would both produce a JVM setter setSelected and
     * clash; both write the same field.
     */
    @set:JvmName("setIsSelected")
    var isSelected: Boolean get() = selected; set(value) { selected = value }
    val productId: String get() = productDetails.productId

    /** The offer's first pricing phase (what the annual plan sheet shows and reports). */
    val price: PlanPrice
        get() = offerDetails.pricingPhases.pricingPhaseList[0].let {
            // Micros become a scale-6 decimal, so 9990000 gives 9.990000.
            PlanPrice(BigDecimal.valueOf(it.priceAmountMicros, 6), Currency.getInstance(it.priceCurrencyCode), it.formattedPrice)
        }
}

data class PlanPrice(val amount: BigDecimal, val currency: Currency, val formatted: String)
