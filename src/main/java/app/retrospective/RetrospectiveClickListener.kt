/*
 * Handles clicks on a retrospective story screen by the actionId fixed at construction: 0 and 1
 * skip the current story, 2 pauses it, 3 closes the activity, and any other id logs a share event
 * and saves after a permission check. Every branch except 3 reads activity.binding with !!, so it
 * must be set before a click arrives.
 */
package app.retrospective

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isGone
import com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective.ui.RetrospectiveActivity
import m1.h_2

class RetrospectiveClickListener(
    val activity: RetrospectiveActivity,
    val actionId: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> activity.binding!!.progressView.skip()
            1 -> activity.binding!!.progressView.skip()
            2 -> {
                val progressView = activity.binding!!.progressView
                // Pauses the progress bar of the current story
                if (!progressView.isSkipping && !progressView.isPaused && !progressView.isReversing) {
                    // A current index below zero means no story is in progress, so nothing is
                    // paused; isPaused is set before pausing the bar, so the check above ignores
                    // repeated clicks.
                    val current = progressView.current
                    if (current >= 0) {
                        val progressBar = progressView.progressBars[current]
                        progressView.isPaused = true
                        progressBar.pauseProgress(false)
                    }
                }
            }
            3 -> activity.finish()
            else -> {
                // Both analytics calls use the same event name and run before the permission
                // check, so a share tap is logged even when saving waits on permissions.
                activity.registerFirebaseEvents.registerSimpleEvent("share_retrospective_2022")
                activity.registerMetaEvents.logSimpleEvent("share_retrospective_2022")
                activity.binding!!.let { binding ->
                    binding.progressView.resume()
                    // The progress view is resumed and then hidden before saving or asking for
                    // permissions.
                    binding.progressView.isGone = true
                    // Saving needs read access, which is media images from Android 13 and external
                    // storage before it, plus write access before Android 13. Without them, the two permissions are
                    // requested under permissionRequestCode.
                    if (h_2.checkSelfPermission(
                            activity,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES else READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || h_2.checkSelfPermission(
                            activity,
                            WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED)
                    ) {
                        try {
                            // The save is posted on the main looper to run 500 ms after the
                            // progress view is hidden.
                            Handler(Looper.getMainLooper()).postDelayed({
                                activity.performSave()
                            }, 500)
                        } catch (e: Exception) {
                            activity.showPermissionError()
                        }
                    } else {
                        activity.requestPermissions(
                            arrayOf(
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) READ_MEDIA_IMAGES else READ_EXTERNAL_STORAGE,
                                WRITE_EXTERNAL_STORAGE,
                            ),
                            activity.permissionRequestCode
                        )
                    }
                }
            }
        }
    }
}
