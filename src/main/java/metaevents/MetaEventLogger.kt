package metaevents

import java.math.BigDecimal
import java.util.Currency

/**
 * Meta (Facebook) app events as the screens log them; app.events2.AppEventTracker does the work. Screen
 * names go as a "_SCREEN" event, call-to-action taps as a "_CTA" event, anything else as a plain event.
 */
interface MetaEventLogger {
    fun logSimpleEvent(eventName: String)

    fun logScreenEvent(eventName: String)

    fun logCtaEvent(eventName: String)

    fun logParamEvent(param: Int, eventName: String, paramId: String)

    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency, sku: String, screen: String)

    fun logEvent(eventName: String) = logSimpleEvent(eventName)

    fun logAction(eventName: String) = logSimpleEvent(eventName)

    fun trackEvent(eventName: String) = logSimpleEvent(eventName)

    fun reportEvent(eventName: String) = logSimpleEvent(eventName)

    fun logFailure(eventName: String) = logSimpleEvent(eventName)

    fun logCustomEvent(eventName: String) = logSimpleEvent(eventName)

    fun logConversionEvent(eventName: String) = logSimpleEvent(eventName)

    fun logScreen(screen: String) = logScreenEvent(screen)

    fun logScreenView(screen: String) = logScreenEvent(screen)

    fun trackScreen(screen: String) = logScreenEvent(screen)

    fun logContentView(screen: String) = logScreenEvent(screen)

    fun logCtaClick(eventName: String) = logCtaEvent(eventName)

    fun logClick(eventName: String) = logCtaEvent(eventName)

    fun logPurchaseIntent(eventName: String) = logCtaEvent(eventName)

    fun logEventWithParam(eventName: String, paramId: String, param: Int) = logParamEvent(param, eventName, paramId)

    /** The event name is not passed on: logPurchase always logs "purchase_successful". */
    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency, eventName: String, sku: String, screen: String) =
        logPurchase(purchaseAmount, currency, sku, screen)
}
