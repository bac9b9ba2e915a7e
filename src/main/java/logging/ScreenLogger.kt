package logging

import appsflyer.AppsFlyerEventTracker

/**
 * The AppsFlyer event sink as the screens log to it; appsflyer.AppsFlyerEventTracker (the
 * component's attribution tracker) does the work.
 */
class ScreenLogger(private val tracker: AppsFlyerEventTracker) {
    fun logEvent(event: String) = tracker.registerSimpleEvent(event)

    fun logScreen(screen: String) = tracker.registerOpenScreenEvent(screen)
}
