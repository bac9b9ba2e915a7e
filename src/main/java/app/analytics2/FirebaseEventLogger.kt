package app.analytics2

import analytics.AnalyticsTracker

/**
 * The app's Firebase analytics events, as the screens send them; the members are AnalyticsTracker's.
 * EventTracker hands them on to Firebase Analytics and to the local event repository.
 */
interface FirebaseEventLogger : AnalyticsTracker {
    fun track(event: String) = registerSimpleEvent(event)
    fun simpleEvent(event: String) = registerSimpleEvent(event)
}
