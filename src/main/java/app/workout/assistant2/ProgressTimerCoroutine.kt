/*
 * Uses the same 50 ms, 18-step stepping as progressLoopCoroutine, but each step calls progressSync
 * with the activity. A whole batch is skipped while the activity has no workoutService or that
 * service is paused.
 */
package app.workout.assistant2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import app.binding2.WorkoutPlanBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// ═══════════════════════════════════════════════════════════════════════════════
// INLINE COROUTINE: Progress Timer Update
// ═══════════════════════════════════════════════════════════════════════════════

suspend fun progressTimerCoroutine(
    b: WorkoutPlanBinding,
    activity: WorkoutAssistant1RMActivity,
    totalProgress: Ref.LongRef
) {
    // In that case the function returns without suspending and without advancing the counter, and
    // the wrapper's loop calls it again straight away. The counter therefore resumes from the same
    // value once the service is present and running.
    if (activity.workoutService == null || activity.workoutService!!.isPause) return

    var i = 0
    while (i < 18) {
        delay(50)
        withContext(Dispatchers.Main) {
            progressSync(b, activity, totalProgress)
        }
        totalProgress.element += 50
        i++
    }
}

/** The coroutine the status receiver launches: the bar runs on from the elapsed time until cancelled. */
fun ProgressTimerCoroutine(b: WorkoutPlanBinding, activity: WorkoutAssistant1RMActivity, timeLeft: Long): suspend CoroutineScope.() -> Unit = {
    val counter = Ref.LongRef().apply { element = timeLeft }
    while (isActive) progressTimerCoroutine(b, activity, counter)
}
