package app.callback

import android.app.Activity
import android.util.Log
import androidx.lifecycle.ViewModel

/**
 * What a Google Fit read hands on to its result handlers: the view model that asked, the time of
 * the last sync (id, -1 when there was none), the activity and whether heights and weights are
 * written in metric units (writeBody).
 */
class GoogleFitCallback(
    val viewModel: ViewModel,
    val id: Long,
    val activity: Activity,
    val writeBody: Boolean,
) {
    /** A failed read: the message is logged; the data stays as it was. */
    fun onSyncError(message: String) {
        Log.w("GoogleFitCallback", "Google Fit read failed: $message")
    }
}
