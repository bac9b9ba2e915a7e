package analytics

/** The screens' Firebase event logger, under the name the history handlers cast it to. */
typealias FirebaseEventRegister = AnalyticsTracker
