// Play in-app update pieces under the renamed names app.billing2.PurchaseFlow uses: the served AppUpdateManager and
// AppUpdateOptions, a stand-in for AppUpdateInfo's pending intents and flow flag, and the install-state listener.
package app.billing2

import android.app.PendingIntent

typealias AppUpdateManager = com.google.android.play.core.appupdate.AppUpdateManager

typealias UpdateOptions = com.google.android.play.core.appupdate.AppUpdateOptions

/** An update's pending intents by update type (AppUpdateType), and whether its flow was started. */
class UpdateInfo(private val intentsByType: Map<Int, PendingIntent>) {
    @JvmField
    var flowStarted = false

    fun pendingIntentFor(options: UpdateOptions?): PendingIntent? = options?.let { intentsByType[it.appUpdateType()] }
}

/** Receives the install-state events of an update. */
interface DoublePickerCallback {
    fun onEvent(event: app.updates.UpdateEvent)
}
