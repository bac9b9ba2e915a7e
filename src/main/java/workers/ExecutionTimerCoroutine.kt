package workers

import app.binding2.WorkoutPlanBinding
import app.workout.assistant2.ProgressTimerCoroutine
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine the status receiver launches while an exercise runs: its bar fills on from the
 * elapsed time like the preparation bar (ProgressTimerCoroutine), holding while the service is paused.
 */
fun ExecutionTimerCoroutine(b: WorkoutPlanBinding, activity: WorkoutAssistant1RMActivity, timeLeft: Long): suspend CoroutineScope.() -> Unit =
    ProgressTimerCoroutine(b, activity, timeLeft)
