package subscription

import android.content.Context

/**
 * The premium state kept in the app's preferences: the "isPRO" flag that the ad switch and the
 * screens read. Set only after the billing library reports a successful purchase.
 */
class SubscriptionManager(private val context: Context) {
    fun activatePremium() {
        context.getSharedPreferences(context.packageName, 0).edit().putBoolean("isPRO", true).apply()
    }

    fun notifyPurchaseSuccess() = activatePremium()
}
