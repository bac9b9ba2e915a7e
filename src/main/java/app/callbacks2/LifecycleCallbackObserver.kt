/*
 * Reacts to lifecycle events in two ways. Kind 0 attaches a FocusOwnerCallbacks to the activity's
 * back-invoked dispatcher once the owner is created. Any other kind unregisters a listener from a
 * BodyInfoRepository when the owner is destroyed.
 */
package app.callbacks2

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import core.BodyInfoRepository
import observers.ExpandToggleClickListener

class LifecycleCallbackObserver(
    val kind: Int,
    val receiver: Any,
    val argument: Any?,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val self = receiver as FocusOwnerCallbacks
                val activity = argument as ActivityResult
                if (event == Lifecycle.Event.ON_CREATE) {
                    val invoker: OnBackInvokedDispatcher = ActivitiesFragment.getOnBackInvokedDispatcher(activity)
                    // The dispatcher is stored first so that updateBackInvokedCallbackState can
                    // apply the current enabled state to it.
                    self.dispatcher = invoker
                    self.updateBackInvokedCallbackState(self.hasEnabledCallbacks)
                }
            }
            else -> {
                val runnable = receiver as BodyInfoRepository
                if (event == Lifecycle.Event.ON_DESTROY) {
                    runnable.unregister(argument as ExpandToggleClickListener)
                }
            }
        }
    }
}
