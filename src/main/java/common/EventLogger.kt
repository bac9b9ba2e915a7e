package common

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger

/** Logs app events for applicationId (the app's own when null) through the Facebook SDK's AppEventsLogger. */
class EventLogger(context: Context, applicationId: String?) {
    private val logger = AppEventsLogger.newLogger(context, applicationId)

    fun logEvent(eventName: String, parameters: Bundle?) = logger.logEvent(eventName, parameters)
}
