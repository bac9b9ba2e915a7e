// Stand-in for renamed androidx.activity back-dispatch internals reached only by the merged library kinds of app/task/FocusActionFunction.kt and app/callbacks2/*; hands on to OnBackPressedDispatcher.
package app.callbacks2

import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedDispatcher

class FocusOwnerCallbacks(fallbackOnBackPressed: Runnable?) {
    @JvmField val backDispatcher = OnBackPressedDispatcher(fallbackOnBackPressed)
    var dispatcher: OnBackInvokedDispatcher? = null
    val hasEnabledCallbacks: Boolean get() = backDispatcher.hasEnabledCallbacks()

    /** Re-registers the back callback with the system dispatcher for the current enabled state. */
    fun updateBackInvokedCallbackState(enabled: Boolean) {
        val invoker = dispatcher
        if (invoker != null && android.os.Build.VERSION.SDK_INT >= 33) backDispatcher.setOnBackInvokedDispatcher(invoker)
    }

    fun invalidate() = updateBackInvokedCallbackState(hasEnabledCallbacks)
}
