package events

/** The Firebase event logger under the name the inactivity screen's actions cast it to. */
typealias FirebaseEventsImpl = app.analytics2.FirebaseEventLogger
