package app.login.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity

/**
 * Observes the Google Fit view model's connection event on the settings screen (kind 2): the
 * message it carries (posted when Google Fit is disconnected) is shown to the user.
 */
class ConnectionObserver(private val activity: MoreSettingsActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 2) {
            Toast.makeText(activity, value as String, Toast.LENGTH_SHORT).show()
        }
    }
}
