/*
 * Polls every 50 ms with no timeout. The caller stays suspended until the fragment is attached and
 * hosted by a WorkoutAssistant1RMActivity that has a service.
 */
package app.workout.assistant2

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.delay

// Waits until the hosting activity has a bound workout service and returns it.
internal class ServicePollingCoroutine(private val fragment: CurrentExerciseFragment) {
    suspend fun run(): RealTimeWorkoutAssistantService {
        while (true) {
            // isAdded is checked first so that requireActivity on the next line finds an attached
            // activity instead of throwing.
            if (fragment.isAdded && (fragment.activity as? WorkoutAssistant1RMActivity)?.workoutService != null) {
                return (fragment.requireActivity() as WorkoutAssistant1RMActivity).workoutService!!
            }
            delay(50)
        }
    }
}
