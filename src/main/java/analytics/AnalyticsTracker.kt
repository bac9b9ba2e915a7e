package analytics

/**
 * Firebase Analytics events as the screens log them. The injected object is app.analytics2.EventTracker
 * (through FirebaseEventLogger): every event name goes to Firebase and to the local event table. The
 * screen, failure and tracking calls are the same simple event under the names their callers use.
 */
interface AnalyticsTracker {
    fun registerSimpleEvent(event: String)

    fun registerPurchaseEvent(sku: String, screen: String)

    fun logEventWithParam(paramValue: Int, event: String, paramId: String)

    fun logEvent(event: String) = registerSimpleEvent(event)

    fun trackEvent(event: String) = registerSimpleEvent(event)

    fun logScreen(screen: String) = registerSimpleEvent(screen)

    fun logScreenView(screen: String) = registerSimpleEvent(screen)

    fun logScreenEvent(screen: String) = registerSimpleEvent(screen)

    fun trackScreen(screen: String) = registerSimpleEvent(screen)

    fun logFailure(event: String) = registerSimpleEvent(event)

    /** The event name is not passed on: registerPurchaseEvent always logs "purchase_successful". */
    fun logPurchaseEvent(event: String, sku: String, screen: String) = registerPurchaseEvent(sku, screen)

    fun logPurchase(event: String, sku: String, screen: String) = registerPurchaseEvent(sku, screen)

    fun logEventWithParam(event: String, paramId: String, paramValue: Int) =
        logEventWithParam(paramValue, event, paramId)
}
