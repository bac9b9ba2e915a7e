/*
 * Routes a click to the exercise info activity according to the mode fixed at construction.
 */
package app.exercise.listeners

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity

// mode 0 closes the screen, any other mode requests the permissions
class ExerciseInfoClickListener(
    val activity: ExerciseInfoActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.run {
            // Other modes show the permission dialog only when both permission flags are true;
            // otherwise they call permissionsClass.i().
            when (this@ExerciseInfoClickListener.mode) {
                0 -> finish()
                else -> if (hasCameraPermission && hasStoragePermission) showPermissionDialog(this) else permissionsClass.i()
            }
        }
    }

}
