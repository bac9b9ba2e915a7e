package offers

import android.content.Context
import app.billing.SubscriptionPeriodText

/** The localized period text of a promotion's offer, from its ISO 8601 billing period (SubscriptionPeriodText). */
class OfferPeriodFormatter {
    fun formatPeriod(context: Context, billingPeriod: String, promotionType: String): String =
        SubscriptionPeriodText().formatPromotion(context, billingPeriod, promotionType)
}
