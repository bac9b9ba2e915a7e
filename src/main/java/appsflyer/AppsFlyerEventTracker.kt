/*
 * Sends analytics events through the AppsFlyer SDK, but only when the saved current country
 * matches an entry in a stored list of permitted countries. Each worker method reads both
 * preferences again on every call and logs once for each matching list entry, so a duplicated
 * entry sends the same event twice. The other public methods are aliases that pass straight to one
 * of three workers: purchase events, simple named events and screen events. The purchase amount
 * and currency appear only in the debug log line, never in the event values.
 */
package appsflyer

import android.app.Application
import android.util.Log

import app.billing2.AppHelpers as PreferenceHelpers

import com.appsflyer.AppsFlyerLib

import java.math.BigDecimal
import java.util.Currency

class AppsFlyerEventTracker (
    private val application: Application,
    private val appFlyerEventLogger: AppsFlyerLib
)  {

    fun trackPurchase(purchaseAmount: BigDecimal, currency: Currency, sku: String, screen: String) =
        logPurchaseEvent(purchaseAmount, currency, sku, screen)

    fun logPurchaseEvent(purchaseAmount: BigDecimal, currency: Currency, sku: String, screen: String) {
        val eventName = "purchase_successful"
        // The event name doubles as a key mapped to itself, next to the SKU and SCREEN entries.
        val eventValues = hashMapOf<String, Any?>(
            eventName to eventName,
            "SKU" to sku,
            "SCREEN" to screen
        )
        val premiumRegions = PreferenceHelpers.getStringList(application, "country_permission_list")
        val savedCountry = PreferenceHelpers.getStringPreference(application, "current_country", "")
        // The non-null assertion throws NullPointerException if the country list preference
        // returns null, before any event is logged.
        premiumRegions!!.forEach {
            if (it == savedCountry) {
                appFlyerEventLogger.logEvent(application, eventName, eventValues)
                Log.d("TAG_event", "AppFlyerPurchaseEvent: " +
                        "amount: $purchaseAmount, currency: $currency " +
                        "$eventName, sku: $sku, screen: $screen")
            }
        }
    }

    fun registerSimpleEvent(eventName: String) {
        val premiumRegions = PreferenceHelpers.getStringList(application, "country_permission_list")
        val savedCountry = PreferenceHelpers.getStringPreference(application, "current_country", "")
        premiumRegions!!.forEach {
            if (it == savedCountry) {
                // The event carries an empty value map, so only its name reaches the SDK.
                val eventValues = hashMapOf<String, Any>()

                appFlyerEventLogger.logEvent(application, eventName, eventValues)
                Log.d("TAG_event", "registerAppFlyerSimpleEvent: " + eventName)
            }
        }
    }

    fun logStep(step: String) = registerSimpleEvent(step)

    fun registerPurchase(purchaseAmount: BigDecimal, currency: Currency, sku: String, screen: String) =
        logPurchaseEvent(purchaseAmount, currency, sku, screen)

    fun registerScreenEvent(eventName: String) = registerOpenScreenEvent(eventName)

    fun logScreenView(eventName: String) = registerOpenScreenEvent(eventName)

    fun trackScreen(eventName: String) = registerOpenScreenEvent(eventName)

    /**
     * Every screen is logged under the fixed event name "SCREEN"; the actual screen name travels
     * only as both key and value in the map.
     */
    fun registerOpenScreenEvent(eventName: String) {
        val eventValues = hashMapOf<String, Any>(
            eventName to eventName,
        )
        val premiumRegions = PreferenceHelpers.getStringList(application, "country_permission_list")
        val savedCountry = PreferenceHelpers.getStringPreference(application, "current_country", "")
        premiumRegions!!.forEach {
            if (it == savedCountry) {
                appFlyerEventLogger.logEvent(application, "SCREEN", eventValues)
                Log.d("TAG_event", "registerOpenScreenAppFlyerEvent: " + eventName)
            }
        }
    }
}
