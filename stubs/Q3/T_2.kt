// Stand-in for a renamed Facebook SDK internal (its user-settings manager), reached by ClickDispatcher kind 17 and DispatchingCallback.initialize; hands on to FacebookSdk.
package Q3

import com.facebook.FacebookSdk

/** c: whether app events are logged automatically; a.e loads the settings once; g.a is the on-device model setting (off here). */
object T_2 {
    @JvmField val a = Loader()

    @JvmField val g = Setting()

    @JvmStatic
    fun c(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()

    class Loader {
        fun e() {
        }
    }

    class Setting {
        fun a(): Boolean = false
    }
}
