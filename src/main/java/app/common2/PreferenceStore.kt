package app.common2

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

/** Holds the app's Meta (Facebook) event logger, made on first use for the application context. */
class PreferenceStore(context: Context) {

    val logger: EventLogger by lazy { EventLogger(context.applicationContext ?: context) }

    /** Sends app events through the Facebook SDK's AppEventsLogger. */
    class EventLogger(context: Context) {
        private val appEventsLogger = AppEventsLogger.newLogger(context)

        fun logEvent(eventName: String, parameters: Bundle?) = appEventsLogger.logEvent(eventName, parameters)

        /** isImplicitlyLogged and operationalData are the SDK's own bookkeeping; the purchase goes out as given. */
        @Suppress("UNUSED_PARAMETER")
        fun logPurchase(amount: BigDecimal, currency: Currency, parameters: Bundle?, isImplicitlyLogged: Boolean, operationalData: Any?) =
            appEventsLogger.logPurchase(amount, currency, parameters)
    }
}
