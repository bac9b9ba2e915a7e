/*
 * Moves the workout service to nextPos, then reloads the list adapter with the service's current
 * position and exercise models. It calls updateNextIndex only when listVersion is "V2", and pauses
 * 100 ms before returning. With a null adapter, only the service move happens.
 */
package app.workout.assistant2

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.delay

internal class ExerciseListRefreshCoroutine(
    private val activity: WorkoutAssistant1RMActivity,
    private val nextPos: Int
) {
    suspend fun run() {
        activity.workoutService?.goToPosition(targetPosition = nextPos, sourcePosition = 0)
        activity.exercisesListAdapter?.let {
            it.setItems(
                position = activity.workoutService!!.currentExercisePosition,
                list = activity.workoutService!!.exerciseModels
            )

            if (activity.listVersion == "V2") {
                it.updateNextIndex()
            }
            it.u()
        }

        delay(100)
    }
}
