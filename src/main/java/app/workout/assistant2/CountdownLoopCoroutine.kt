/*
 * Advances the shared progress indicator in one-second bursts while the host activity's workout
 * service exists and is not paused. Each burst takes 40 steps of 25 ms. Each step updates the
 * indicator on the main thread and then adds 25 ms to a counter that persists across bursts.
 */
package app.workout.assistant2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.binding2.WorkoutPlanBinding
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun countdownLoop(
    sharedBinding: WorkoutPlanBinding,
    hostActivity: WorkoutAssistant1RMActivity,
    counterRef: Ref.LongRef
) {
    val workoutService = hostActivity.workoutService
    // With no service, or while paused, the burst ends at once and the counter stays where it is.
    if (workoutService == null || workoutService.isPause) return
    for (i in 0 until 40) {
        delay(25L)
        withContext(Dispatchers.Main) {
            progressSync(sharedBinding, hostActivity, counterRef)
        }
        // The counter grows only after the UI update, so the first step shows the starting value.
        // 40 steps add 1000 ms per burst, for example 5000 becoming 6000.
        counterRef.element += 25L
    }
}

/** The coroutine the status receiver launches for the rest timer: runs on until cancelled. */
fun CountdownLoopCoroutine(sharedBinding: WorkoutPlanBinding, hostActivity: WorkoutAssistant1RMActivity, timeLeft: Long): suspend CoroutineScope.() -> Unit = {
    val counter = Ref.LongRef().apply { element = timeLeft }
    while (isActive) { countdownLoop(sharedBinding, hostActivity, counter); if (hostActivity.workoutService?.isPause != false) kotlinx.coroutines.delay(1000L) }
}
