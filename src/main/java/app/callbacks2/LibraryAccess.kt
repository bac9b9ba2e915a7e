package app.callbacks2

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.facebook.login.widget.LoginButton
import com.facebook.login.widget.ToolTipPopup

// Library steps DeferredTaskRunnable's kinds 0 and 15 run, private in the served libraries, under the names it calls.

/** ComponentActivity's hook-up of the back dispatcher: once the activity is created, it takes the window's back-invoked dispatcher. */
internal fun ComponentActivity.addObserverForBackInvoker(callbacks: FocusOwnerCallbacks) {
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            callbacks.dispatcher = onBackInvokedDispatcher
            callbacks.invalidate()
        }
    })
}

/** LoginButton's tool tip with the text the app's settings give, in the button's style and for its display time. */
internal fun LoginButton.h(text: String?) {
    if (text == null) return
    val popup = ToolTipPopup(text, this)
    popup.setStyle(toolTipStyle)
    popup.setNuxDisplayTime(toolTipDisplayTime)
    popup.show()
}
