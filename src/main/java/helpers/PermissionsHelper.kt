/*
 * Checks whether the live-workout service is already running by passing its class and the caller's
 * context to ExerciseImageLoader.isServiceRunning.
 */
package helpers

import android.content.Context
import app.ui2.ExerciseImageLoader
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService

object PermissionsHelper {
    /** Whether the live-workout service is running already. */
    fun isServiceRunning(context: Context): Boolean =
        ExerciseImageLoader.isServiceRunning(context, RealTimeWorkoutAssistantService::class.java)
}
