/*
 * Forwards update events to a callback and starts an update flow through an activity launcher. The
 * synchronized dispatch lets only one thread at a time call the callback for this instance.
 */
package app.billing2

import android.content.Context
import android.content.IntentSender
import android.os.Handler
import android.os.Looper
import app.launcher.ActivityLauncher
import app.launcher.SenderIntentRecord
import app.updates.UpdateEvent

class PurchaseFlow(val controller: AppUpdateManager, val callback: DoublePickerCallback, val handler: Context) {

    init {
        Handler(Looper.getMainLooper())
    }

    @Synchronized
    fun dispatch(event: UpdateEvent) {
        callback.onEvent(event)
    }

    companion object {
        // Launches the update flow once per info object, only when a pending intent exists for the options.
        @JvmStatic
        fun launchUpdateFlow(info: UpdateInfo?, launcher: ActivityLauncher?, options: UpdateOptions?) {
            if (info != null && launcher != null && info.pendingIntentFor(options) != null && !info.flowStarted) {
                // Set before launching, so a repeat call with the same info stops at the
                // flowStarted check, even if the launch throws.
                info.flowStarted = true
                val intentSender: IntentSender = info.pendingIntentFor(options)!!.intentSender
                launcher.launch(SenderIntentRecord(intentSender, null, 0, 0))
            }
        }
    }
}
