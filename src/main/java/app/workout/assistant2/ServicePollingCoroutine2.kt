/*
 * Suspends until the fragment is attached to a WorkoutAssistant1RMActivity whose workoutService is
 * set, checking every 50 ms, then returns that service. If it never appears, polling continues
 * until the coroutine is cancelled, because delay is cancellable.
 */
package app.workout.assistant2

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.delay

class ServicePollingCoroutine2(val fragment: WorkoutSuperSerieFragment) {
    suspend operator fun invoke(): RealTimeWorkoutAssistantService {
        while (!(fragment.isAdded && (
                fragment.activity as? WorkoutAssistant1RMActivity
                )?.workoutService != null)) {
            delay(50)
        }
        return (fragment.requireActivity() as WorkoutAssistant1RMActivity).workoutService!!
    }
}
