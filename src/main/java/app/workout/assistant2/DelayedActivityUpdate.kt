/*
 * Waits half a second, then rebuilds the activity's UI on the main dispatcher by calling setupUI
 * with 0L and no longer rest; the scope-taking invoke ignores its scope so an instance can serve
 * as a coroutine block.
 */
package app.workout.assistant2

import kotlinx.coroutines.CoroutineScope
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedActivityUpdate(val activity: WorkoutAssistant1RMActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        delay(500)
        withContext(Dispatchers.Main) {
            activity.setupUI(0L, round_number_for_longer_rest = false)
        }
    }
}
