package pricing

import android.content.Context
import com.android.billingclient.api.SkuDetails
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Price texts of the offer screens. Play Billing gives amounts in micros (millionths of the
 * currency unit) and periods in ISO 8601 ("P1Y", "P3M"). A price is written in a locale of its
 * own currency (separators and symbol placement), with that currency's symbol.
 */
class PriceFormatter() {
    constructor(context: Context) : this()

    fun localeOf(currencyCode: String): Locale = getLocale(currencyCode)

    fun localeFor(currencyCode: String): Locale = getLocale(currencyCode)

    fun microsToDecimal(micros: Long): BigDecimal = BigDecimal(micros).divide(BigDecimal(1_000_000))

    fun microsToPrice(micros: Long): BigDecimal = microsToDecimal(micros)

    fun fromMicros(micros: Long): BigDecimal = microsToDecimal(micros)

    fun formatPrice(value: BigDecimal, currencyCode: String, locale: Locale): String =
        currencyFormat(currencyCode, locale).format(value)

    fun formatMicros(micros: Long, currencyCode: String, locale: Locale): String =
        Companion.formatPrice(micros, currencyCode, locale)

    fun formatDuration(micros: Long, currencyCode: String, locale: Locale): String =
        formatMicros(micros, currencyCode, locale)

    /** The amount with two decimals after the given currency symbol, e.g. "R$ 9.99". */
    fun formatPrice(micros: Long, currencySymbol: String): String =
        currencySymbol + " " + String.format(Locale.getDefault(), "%.2f", micros / 1_000_000.0)

    fun formatMicros(micros: Long, currencySymbol: String): String? = formatPrice(micros, currencySymbol)

    /** A price text the store already formatted is shown as it is. */
    fun formatPrice(price: String): String = price

    fun currencySymbol(currencyCode: String): String = Currency.getInstance(currencyCode).symbol

    fun getCurrencySymbol(currencyCode: String): String = currencySymbol(currencyCode)

    /** True when the subscription starts with a free trial, so the store's own price text is shown. */
    fun usesStorePrice(skuDetails: SkuDetails): Boolean = skuDetails.freeTrialPeriod.isNotEmpty()

    companion object {
        /** The device locale when it uses this currency, else the first locale that does. */
        @JvmStatic
        fun getLocale(currencyCode: String): Locale {
            val device = Locale.getDefault()
            if (currencyOf(device) == currencyCode) return device
            return Locale.getAvailableLocales().firstOrNull { currencyOf(it) == currencyCode } ?: device
        }

        @JvmStatic
        fun localeForCurrency(currencyCode: String): Locale = getLocale(currencyCode)

        @JvmStatic
        fun formatPrice(micros: Long, currencyCode: String, locale: Locale): String =
            currencyFormat(currencyCode, locale).format(micros / 1_000_000.0)

        /** Months in an ISO 8601 billing period ("P1Y" is 12); a period under a month counts as 1. */
        @JvmStatic
        fun getSubscriptionPeriod(billingPeriod: String): Int {
            val match = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?").find(billingPeriod)
            val years = match?.groupValues?.get(1)?.toIntOrNull() ?: 0
            val months = match?.groupValues?.get(2)?.toIntOrNull() ?: 0
            return (years * 12 + months).coerceAtLeast(1)
        }

        @JvmStatic
        fun parseBillingPeriod(billingPeriod: String): Int = getSubscriptionPeriod(billingPeriod)

        @JvmStatic
        fun getPeriodCount(billingPeriod: String): Int = getSubscriptionPeriod(billingPeriod)

        /** The price of one month of a period of the given months. */
        @JvmStatic
        fun formatPeriodPrice(locale: Locale, micros: Long, months: Int, currencyCode: String): String =
            formatPrice(micros / months, currencyCode, locale)

        @JvmStatic
        fun formatPricePerMonth(locale: Locale, micros: Long, months: Int, currencyCode: String): String =
            formatPeriodPrice(locale, micros, months, currencyCode)

        private fun currencyOf(locale: Locale): String? =
            try {
                Currency.getInstance(locale)?.currencyCode
            } catch (e: IllegalArgumentException) {
                null
            }

        private fun currencyFormat(currencyCode: String, locale: Locale): NumberFormat =
            NumberFormat.getCurrencyInstance(locale).also { it.currency = Currency.getInstance(currencyCode) }
    }
}
