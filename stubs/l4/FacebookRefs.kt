// Stand-ins for renamed Facebook SDK internals: the SDK-initialised check ([h_2]) and the access-token broadcast
// receiver of a tracker ([c_2], kind 3).
package l4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.facebook.FacebookSdk

object h_2 {
    /** Throws when the SDK was not initialised. */
    @JvmStatic
    fun n() {
        if (!FacebookSdk.isInitialized()) throw IllegalStateException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.")
    }
}

class c_2(@JvmField val tracker: Any, @JvmField val kind: Int) : BroadcastReceiver() {
    /** The tracker does not follow token changes here; the broadcast is only received. */
    override fun onReceive(context: Context, intent: Intent) {
    }
}
