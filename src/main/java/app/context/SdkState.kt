package app.context

import com.facebook.FacebookSdk

/** Whether the Facebook SDK has been set up. */
object SdkState {
    @JvmStatic
    fun isInitialized(): Boolean = FacebookSdk.isInitialized()
}
