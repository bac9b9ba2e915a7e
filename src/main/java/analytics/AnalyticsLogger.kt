package analytics

import android.content.Context
import app.db.DatabaseHelper
import com.google.firebase.analytics.FirebaseAnalytics
import events.AnalyticsEvent
import events.EventRepository

/** Logs the onboarding events: to Firebase Analytics, and to the device's event table. */
object AnalyticsLogger {
    @JvmStatic
    fun logEvent(context: Context, event: AnalyticsEvent) {
        FirebaseAnalytics.getInstance(context).logEvent(event.eventName, null)
        EventRepository(DatabaseHelper(context)).registerEvent(event.eventName)
    }

    /** The name the same event is sent under to Meta. */
    @JvmStatic
    fun toMetaEvent(event: AnalyticsEvent): String = event.eventName
}
