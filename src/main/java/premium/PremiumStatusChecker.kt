package premium

import android.content.Context

/**
 * Premium entitlement as the app stores it in the preferences named after the package: an
 * activation date still in the future, a lifetime purchase or an active subscription.
 */
class PremiumStatusChecker(private val context: Context) {
    fun isPremium(): Boolean {
        val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        return System.currentTimeMillis() < prefs.getLong("data_codigo_ativacao", -1L) ||
            prefs.getBoolean("isLifetimePro", false) ||
            prefs.getBoolean("isPRO", false)
    }
}
