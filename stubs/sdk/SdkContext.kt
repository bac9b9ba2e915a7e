// Stand-in for Facebook SDK names under the renamed package the merged utils import; hands on to the served SDK.
package sdk

import android.content.Context

typealias LoggingBehavior = com.facebook.LoggingBehavior

object SdkContext {
    @JvmStatic
    fun getApplicationContext(): Context = com.facebook.FacebookSdk.getApplicationContext()
}
