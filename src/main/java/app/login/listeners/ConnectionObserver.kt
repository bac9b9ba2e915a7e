package app.login.listeners

import androidx.lifecycle.Observer
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity

/**
 * Observes the Google Fit view model's connection event on the settings screen (kind 2): a
 * request to connect starts the Google Fit connection from that screen.
 */
class ConnectionObserver(private val activity: MoreSettingsActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 2) {
            activity.viewModel.connectGoogleFit(activity)
        }
    }
}
