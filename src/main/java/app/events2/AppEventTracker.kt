/*
 * Turns app analytics calls into events on the logger held by the PreferenceStore passed in. Each
 * call packs its values into a Bundle under fixed keys and event names and echoes the event to the
 * debug log under TAG_event. CTA, screen and click events pass their names as parameters of the
 * fixed "_CTA", "_SCREEN" and "_CLICK" events, while simple events are logged under their own name
 * with no parameters. Only the simple and purchase paths check CrashGuard before touching the
 * logger.
 */
package app.events2

import android.os.Bundle
import android.util.Log
import app.common2.DeleteSeriesTutorialEvent
import app.common2.PreferenceStore
import java.math.BigDecimal
import java.util.Currency
import crashguard.CrashGuard
import metaevents.MetaEventLogger

/**
 * The logger property is read anew on each call rather than kept.
 */
class AppEventTracker(
    val metaEventLogger: PreferenceStore
) : MetaEventLogger {
    override fun logCtaEvent(eventName: String) {
        val params = Bundle()
        params.putString("cta", eventName)
        metaEventLogger.logger.logEvent("_CTA", params)

        Log.d("TAG_event", "CtaMetaEvent: $eventName")
    }

    /**
     * Stores param as an int under the caller's key. For example, logParamEvent(3, "x", "sets")
     * logs event "x" with sets=3.
     */
    override fun logParamEvent(param: Int, eventName: String, paramId: String) {
        val parameters = Bundle()
        parameters.putInt(paramId, param)
        metaEventLogger.logger.logEvent(eventName, parameters)

        Log.d("TAG_event", "registerMetaEventWithParam: name: $eventName, paramId: $paramId, param: $param")
    }

    /**
     * A fixed-name counterpart of logParamEvent that takes a string value: it logs
     * "suggestion_1rm" with suggestion_select set to value.
     */
    fun logSuggestionSelect(value: String) {
        val parameters = Bundle()
        val name = "suggestion_1rm"
        val paramId = "suggestion_select"
        parameters.putString(paramId, value)
        metaEventLogger.logger.logEvent(name, parameters)

        Log.d("TAG_event", "registerMetaEventWithParam: name: $name, paramId: $paramId, param: $value")
    }

    /**
     * Logs twice: first a plain "purchase_successful" event with no parameters, then the amount
     * and currency with a bundle holding the SKU, the screen and the event name, which is stored
     * as both key and value.
     */
    override fun logPurchase(purchaseAmount: BigDecimal, currency: Currency, sku: String, screen: String) {
        val parameters = Bundle()
        val event = "purchase_successful"
        parameters.putString(event, event)
        parameters.putString("SKU", sku)
        parameters.putString("_SCREEN", screen)

        val eventLogger = metaEventLogger.logger
        if (!CrashGuard.isCrashing(eventLogger)) {
            try {
                eventLogger.logEvent(event, null)
            } catch (th: Throwable) {
                CrashGuard.handleThrowable(eventLogger, th)
            }
        }
        val purchaseLogger = metaEventLogger.logger
        if (!CrashGuard.isCrashing(purchaseLogger)) {
            try {
                // The inner guard reports a failing purchase call under DeleteSeriesTutorialEvent.
                // The outer try only catches what that guard itself throws, reporting it under the
                // logger.
                if (!CrashGuard.isCrashing(DeleteSeriesTutorialEvent::class.java)) {
                    try {
                        purchaseLogger.logPurchase(purchaseAmount, currency, parameters, false, null)
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(DeleteSeriesTutorialEvent::class.java, th)
                    }
                }
            } catch (th: Throwable) {
                CrashGuard.handleThrowable(purchaseLogger, th)
            }
        }

        Log.d("TAG_event", "PurchaseMetaEvent: amount: $purchaseAmount, currency: $currency $event, sku: $sku, screen: $screen")
    }

    override fun logSimpleEvent(eventName: String) {
        val eventLogger = metaEventLogger.logger
        // While CrashGuard reports the logger as crashing, the event is dropped without notice,
        // but the debug line below is still written.
        if (!CrashGuard.isCrashing(eventLogger)) {
            try {
                eventLogger.logEvent(eventName, null)
            } catch (th: Throwable) {
                CrashGuard.handleThrowable(eventLogger, th)
            }
        }

        Log.d("TAG_event", "registerSimpleMetaEvent: $eventName")
    }

    override fun logScreenEvent(eventName: String) {
        val params = Bundle()
        params.putString("screen", eventName)
        metaEventLogger.logger.logEvent("_SCREEN", params)

        Log.d("TAG_event", "openScreenMetaEvent: $eventName")
    }

    /** A tap on an element of a screen, as a meta event with both names. */
    fun registerAppClickEvent(screen: String, element: String) {
        val params = Bundle()
        params.putString("screen", screen)
        params.putString("element", element)
        metaEventLogger.logger.logEvent("_CLICK", params)

        Log.d("TAG_event", "clickMetaEvent: $screen $element")
    }

    /** The simple meta event under the name several screens call it by. */
    fun registerEvent(eventName: String) = logSimpleEvent(eventName)

    /**
     * Same as registerEvent: both end in logSimpleEvent and so share its CrashGuard check.
     */
    fun registerSimpleEvent(eventName: String) = logSimpleEvent(eventName)

    /**
     * Unlike the simple path, this reaches the logger with no CrashGuard check.
     */
    fun registerOpenScreenEvent(eventName: String) = logScreenEvent(eventName)
}
