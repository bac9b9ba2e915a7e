package mainscreen

import android.Manifest
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import callbacks.UpdateCallback
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity

/**
 * The main screen's no-argument actions. 0: the notification permission dialog's allow button
 * asks for POST_NOTIFICATIONS (request 127, answered in onRequestPermissionsResult). 1: the update
 * info request failed; 2: the update was cancelled. Both hide the update card.
 */
class MainActivityAction(val activity: MainActivity, val kind: Int) : UpdateCallback {
    override fun invoke() {
        when (kind) {
            0 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 127)
            }
            else -> {
                if (kind == 1) Log.w("MainActivity", "in-app update request failed")
                activity.binding.promotionCard.visibility = View.GONE
            }
        }
    }
}
