package app.workout.assistant2

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService.RealTimeWorkoutAssistantService
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.delay

// ═══════════════════════════════════════════════════════════════════════════════
// INLINE COROUTINE: Service Initialization Polling
// ═══════════════════════════════════════════════════════════════════════════════

suspend fun servicePollCoroutine(
    f: WorkoutExercisesSheet
): RealTimeWorkoutAssistantService {
    // Polls every 50 ms with no timeout until the sheet is attached and its activity holds a
    // service. A host of another activity type keeps the loop waiting until the coroutine is
    // cancelled.
    while (!f.isAdded || (f.activity as? WorkoutAssistant1RMActivity)?.workoutService == null) {
        delay(50)
    }
    // No suspension occurs after the loop's check, so the cast and `!!` rely on that state.
    return (f.requireActivity() as WorkoutAssistant1RMActivity).workoutService!!
}
