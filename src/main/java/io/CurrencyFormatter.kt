package io

import android.content.Context
import com.android.billingclient.api.ProductDetails
import pricing.PriceFormatter
import java.math.BigDecimal
import java.util.Currency

/** Prices and billing periods of Play offers as the plans screen shows them; the sums are PriceFormatter's. */
class CurrencyFormatter(private val context: Context) {
    private val prices = PriceFormatter()

    fun microsToDecimal(micros: Long): BigDecimal = prices.microsToDecimal(micros)

    fun formatPrice(micros: Long, currencySymbol: String): String = prices.formatPrice(micros, currencySymbol)

    fun getCurrencySymbol(currencyCode: String): String =
        Currency.getInstance(currencyCode).getSymbol(prices.localeOf(currencyCode))

    /** True when the store gave the first phase's price already formatted. */
    fun hasFormattedPrice(offer: ProductDetails.SubscriptionOfferDetails): Boolean =
        offer.pricingPhases.pricingPhaseList[0].formattedPrice.isNotEmpty()

    /** The count of an ISO 8601 billing period: "P3M" gives 3, "P1Y" gives 1; 1 when it names none. */
    fun getBillingPeriodLength(billingPeriod: String): Int =
        Regex("[0-9]+").find(billingPeriod)?.value?.toIntOrNull() ?: 1
}
