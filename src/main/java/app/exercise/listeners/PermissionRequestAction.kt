/*
 * Runs one of five deferred actions chosen by kind, casting host, context and payload to whatever
 * that kind needs. Kinds 0 and 1 check camera and image-read permissions on an exercise screen,
 * then either request the missing ones or open the activity's dialog. Kind 2 resets a timer
 * adapter's selection and reports one bound row. Kind 3 and every other kind select a freestyle
 * workout through the view model of an activity or of a fragment, respectively. Kind 0 returns
 * null, and the rest return Unit.
 */
package app.exercise.listeners

import android.os.Build
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseDetailsActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity
import app.binding.PlanItemBinding
import app.freestyle.ui.FreestyleWorkoutFragment
import kotlin.jvm.functions.Function0
import app.workout.ui4.ComposeViewHolder
import app.workout.ui4.ExerciseTimerAdapter

class PermissionRequestAction(
    val host: Any?,
    val context: Any?,
    val payload: Any?,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        val d = payload
        val c1 = context
        val b = host
        return when (kind) {
            0 -> {
                val activity = b as ExerciseDetailsActivity
                val contextActivity = c1 as ExerciseDetailsActivity
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held.
                // The result is stored on the activity first, and the list of missing permissions
                // is then built from that stored flag.
                val permissionGranted =
                    ContextCompat.checkSelfPermission(contextActivity, "android.permission.CAMERA") == 0
                activity.hasCameraPermission = permissionGranted

                // From API 33 image reads need READ_MEDIA_IMAGES, while earlier versions use
                // READ_EXTERNAL_STORAGE. For example, on API 34 with camera granted and media not
                // granted, the request holds only READ_MEDIA_IMAGES.
                val sdkInt = Build.VERSION.SDK_INT
                val storagePermission= ContextCompat.checkSelfPermission(contextActivity, if (sdkInt >= 33) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE") == 0
                activity.hasStoragePermission = storagePermission

                val permissionsNeeded = ArrayList<String>()
                if (!activity.hasCameraPermission) {
                    permissionsNeeded.add("android.permission.CAMERA")
                }
                if (!activity.hasStoragePermission) {
                    permissionsNeeded.add(if (sdkInt >= 33) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE")
                }
                // The options dialog opens only when nothing is missing. Otherwise the launcher
                // gets the missing names, e.g. both permissions when neither is held.
                if (permissionsNeeded.isNotEmpty()) {
                    activity.pickImageLauncher.launch(permissionsNeeded.toTypedArray())
                } else {
                    activity.showOptionsDialog(d as ExerciseDetailsActivity)
                }
                null
            }

            // Kind 1 runs the same checks for ExerciseInfoActivity, but requests through the
            // nullable galleryLauncher, asserted non-null, and opens showPermissionDialog when
            // nothing is missing.
            1 -> {
                val activity = b as ExerciseInfoActivity
                val contextActivity = c1 as ExerciseInfoActivity
                val permissionGranted =
                    ContextCompat.checkSelfPermission(contextActivity, "android.permission.CAMERA") == 0
                activity.hasCameraPermission = permissionGranted

                val sdkInt = Build.VERSION.SDK_INT
                val storagePermission= ContextCompat.checkSelfPermission(contextActivity, if (sdkInt >= 33) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE") == 0
                activity.hasStoragePermission = storagePermission
                val permissionsNeeded = ArrayList<String>()
                if (!activity.hasCameraPermission) {
                    permissionsNeeded.add("android.permission.CAMERA")
                }
                if (!activity.hasStoragePermission) {
                    permissionsNeeded.add(if (sdkInt >= 33) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE")
                }

                if (permissionsNeeded.isNotEmpty()) {
                    activity.galleryLauncher!!.launch(permissionsNeeded.toTypedArray())
                } else {
                    activity.showPermissionDialog(d as ExerciseInfoActivity)
                }
                Unit
            }

            // selectedIndex goes to -1 before onSerieBound is told about the row.
            2 -> {
                val adapter = b as ExerciseTimerAdapter
                adapter.selectedIndex = -1
                // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no current
                // position, and that value is passed on as it is.
                val position = (c1 as ComposeViewHolder).adapterPosition
                // The row's root view (getRoot: the binding's field named root holds another view).
                val itemRoot = (d as PlanItemBinding).getRoot() as ConstraintLayout
                adapter.listening.onSerieBound(position, itemRoot)
                Unit
            }

            // Kind 3 uses the activity's view model and the else branch a fragment's; both take
            // the context argument as the workout to select.
            3 -> {
                (b as FreestyleWorkoutActivity).viewModel.selectWorkout(c1 as FreestyleWorkoutModel)
                Unit
            }

            else -> {
                (b as FreestyleWorkoutFragment).viewModel.selectWorkout(c1 as FreestyleWorkoutModel)
                Unit
            }
        }
    }
}
