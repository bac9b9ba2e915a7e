/*
 * Once the activity has a workout service, tests whether the current exercise position falls
 * inside any superset range built from the exercise list. It then updates the screen on the main
 * dispatcher: inside a superset it runs SuperSetPositionUpdate, otherwise RunningSerieUpdate
 * starts observing the timer. With no service nothing happens.
 */
package app.workout.assistant2

import kotlinx.coroutines.CoroutineScope
import app.common2.MiscUtils
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceCheckCoroutine(
    val activity: WorkoutAssistant1RMActivity,
    val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val service = activity.workoutService
        if (service != null) {
            val superSetPositions = MiscUtils.buildSuperSetRanges(service.exerciseList)
            // An empty range list means there are no supersets, which sends control to the
            // single-exercise path.
            val isInSuperSet = superSetPositions.isNotEmpty() &&
                    superSetPositions.any { it.contains(service.currentExercisePosition) }

            if (isInSuperSet) {
                withContext(Dispatchers.Main) {
                    SuperSetPositionUpdate(activity, service, position)()
                }
            } else {
                withContext(Dispatchers.Main) {
                    RunningSerieUpdate(activity, position).observeTimer()
                }
            }
        }
    }
}
