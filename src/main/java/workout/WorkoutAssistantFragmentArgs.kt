/*
 * Bundles an assistant fragment's inputs into one Serializable value: the exercise, day, starting
 * series position, a last-exercise flag and an optional ScrollHelper.
 */
package workout

import app.workout.assistant2.ScrollHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import java.io.Serializable

data class WorkoutAssistantFragmentArgs(
    val workoutExerciseModel: WorkoutExerciseModel,
    val currentSeriePosition: Int = 0,
    val workoutDay: WorkoutDay?,
    val lastExerciseCheck: Boolean = false,
    val workoutCallbacks: ScrollHelper? = null,
): Serializable
