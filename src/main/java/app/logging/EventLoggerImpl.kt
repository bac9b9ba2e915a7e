package app.logging

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

/** Logs Meta app events for [applicationId] (the app's own when null). */
class EventLoggerImpl(context: Context, applicationId: String?) {
    private val logger = AppEventsLogger.newLogger(context, applicationId)

    fun logEvent(bundle: Bundle, eventName: String) = logger.logEvent(eventName, bundle)
}
