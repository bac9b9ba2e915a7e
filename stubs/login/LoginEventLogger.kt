// Stand-in for renamed Facebook SDK internals that only the merged library kinds 13 to 15 of app/callbacks2/DeferredTaskRunnable.kt reach.
package login

import android.os.Bundle

abstract class LoginEventLogger {
    abstract val appEvents: AppEvents

    interface AppEvents {
        fun logEvent(parameters: Bundle, eventName: String)
    }
}
