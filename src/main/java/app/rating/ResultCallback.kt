/*
 * Callback that takes a flag and an optional error. When the flag is false it reacts according to
 * kind, and when the flag is true it does nothing.
 */
package app.rating

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.analytics.AppRatingPrompt
import app.billing2.AppHelpers as AppPreferencesHelper
import app.ui.dialogs.RateDialogFragment

class ResultCallback(private val host: AppRatingPrompt, private val kind: Int) : Function2<Boolean, Exception?, Unit> {
    override fun invoke(state: Boolean, error: Exception?) {
        // Kind 0 shows the rate dialog. Any other kind opens the app's store page in a browser or
        // store app and saves 2 under "flag_status".
        when (kind) {
            0 -> {
                if (!state) {
                    val d = RateDialogFragment()
                    val fm = (host.activity as FragmentActivity).supportFragmentManager
                    d.showRateDialog(fm)
                    // The error is printed only in the false-flag branch, after the dialog has
                    // been requested.
                    if (error != null) error.printStackTrace()
                }
            }
            else -> {
                if (!state) {
                    val ctx = host.activity as FragmentActivity
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.workoutapp")))
                    AppPreferencesHelper.saveIntPreference(ctx, 2, "flag_status")
                    // Here the preference is written before the error is printed, so a failure
                    // still records the flag.
                    if (error != null) error.printStackTrace()
                }
            }
        }
    }
}
