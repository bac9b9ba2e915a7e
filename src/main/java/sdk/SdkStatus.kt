package sdk

import com.facebook.FacebookSdk

/** Settings of the Facebook SDK. */
object SdkStatus {
    /** Whether the SDK may log app events on its own. */
    @JvmStatic
    fun isAutoLogEnabled(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}
