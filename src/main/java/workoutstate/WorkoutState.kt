package workoutstate

import android.content.Context
import app.ui2.ExerciseImageLoader
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService

/**
 * State of the workout screens; isWorkoutRunning tells whether a workout is under way, which is
 * while the workout assistant's service runs.
 */
class WorkoutState {
    companion object {
        @JvmStatic
        fun isWorkoutRunning(context: Context): Boolean =
            ExerciseImageLoader.isServiceRunning(context, RealTimeWorkoutAssistantService::class.java)
    }
}
