/*
 * Bundles the inputs for one super-series assistant page into a Serializable value: the exercise,
 * day and a position tag, plus pager, series, super-series and in-super-series positions that
 * default to zero.
 */
package workout

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import java.io.Serializable

data class WorkoutAssistantSuperSerieFragmentArgs(
    val pagerPosition: Int = 0,
    val workoutExerciseModel: WorkoutExerciseModel,

    val positionTag: String,
    val isCurrentSuperSerie: Boolean = false,
    val currentSeriePosition: Int = 0,
    val currentSuperSeriePosition: Int = 0,
    val positionInSuperSerie: Int = 0,
    val workoutDay: WorkoutDay?,
) : Serializable
