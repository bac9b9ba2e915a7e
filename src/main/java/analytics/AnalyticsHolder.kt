package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** The shared FirebaseAnalytics instance (kept in app.helpers2's firebaseAnalytics). */
object AnalyticsHolder {
    var firebaseAnalytics: FirebaseAnalytics?
        get() = app.helpers2.firebaseAnalytics
        set(value) {
            app.helpers2.firebaseAnalytics = value
        }
}
