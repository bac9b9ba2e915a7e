package app.sdk

import com.facebook.FacebookSdk

/** The Meta SDK's settings. */
object SdkSettings {
    /** Whether app events may be logged automatically. */
    @JvmStatic
    fun isLoggingEnabled(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}
