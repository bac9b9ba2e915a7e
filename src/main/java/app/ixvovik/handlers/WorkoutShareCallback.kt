/*
 * Runs a deferred step for the share-workout screen, chosen by the actionId fixed at construction,
 * when a dialog or the ratio switch invokes it with no arguments. Id 0 checks camera and
 * image-read permissions and either requests the missing ones or opens the picker. Id 1 offers the
 * widget pin or closes the screen. Id 2 reverts the view model to its committed state and
 * recreates the activity, and any other id toggles the aspect ratio and schedules a refresh. It
 * reads and writes the activity's view model and permission flags directly.
 */
package app.ixvovik.handlers

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.billing2.AppHelpers
import app.photo.share.AspectRatio
import app.photo.share.ResetEvent
import workout.stats.WidgetPinHelper
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

class WorkoutShareCallback(
    val activity: ShareWorkoutActivity,
    val actionId: Int
) : Function0<Unit> {
    override fun invoke() {
        when(actionId) {
            0 -> {
                val imagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }

                activity.hasCameraPermission = ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED

                activity.hasStoragePermission = ContextCompat.checkSelfPermission(
                    activity,
                    imagePermission
                ) == PackageManager.PERMISSION_GRANTED

                // Only missing permissions are requested. With the camera granted and images
                // denied, the array holds just the image permission. With both granted, the picker
                // opens at once.
                val permissionsToRequest = mutableListOf<String>()
                if (!activity.hasCameraPermission) permissionsToRequest.add(Manifest.permission.CAMERA)
                if (!activity.hasStoragePermission) permissionsToRequest.add(imagePermission)

                if (permissionsToRequest.isNotEmpty()) {
                    activity.cameraPermissionLauncher.launch(permissionsToRequest.toTypedArray())
                } else {
                    activity.launchImagePicker()
                }
            }
            1 -> {
                if (activity.shouldShowWidgetPrompt()) {
                    // The timestamp is saved before the pin request, and on this path the activity
                    // is not finished here.
                    AppHelpers.saveLong(System.currentTimeMillis(), activity, "PERIOD_WITHOUT_SHOW_WIDGET")
                    WidgetPinHelper().requestPinWidget(activity)
                } else {
                    activity.finish()
                }
            }

            2 -> {
                val vm = activity.viewModel
                // Reset ViewModel state to the committed values
                vm.history.value = vm.committedState
                vm.events.value = ResetEvent
                // Restart the activity, flagging the intent so it knows it was recreated
                val intent = activity.intent
                intent.putExtra("ixvovik_activity_recreate", true)
                activity.intent = intent
                // recreate is called from the fade's end action, so it runs only after the root
                // has faded to fully transparent over 50 ms.
                activity.binding.root.animate().alpha(0f).setDuration(50).withEndAction {
                        activity.recreate()
                    }.start()
            }

            else -> {
                val vm = activity.viewModel
                // Flips between the two ratios: RATIO_1_1 becomes RATIO_9_16, and any other ratio
                // becomes RATIO_1_1.
                val targetRatio = if (activity.viewModel.currentRatio == AspectRatio.RATIO_1_1) AspectRatio.RATIO_9_16 else AspectRatio.RATIO_1_1
                vm.updateState(vm.history) { it.copy(aspectRatio = targetRatio) }

                // lifecycleScope cancels the refresh if the activity is destroyed first.
                activity.lifecycleScope.launch(block = RefreshAfterRatioChange(activity))
            }
        }
    }
}
