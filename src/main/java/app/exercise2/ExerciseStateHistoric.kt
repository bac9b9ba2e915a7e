/*
 * Immutable screen state for a finished exercise, with the series, note, type and time unit but no
 * rest time, exercise info or running flag.
 */
package app.exercise2

import app.workout3.SeriesExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise

data class ExerciseStateHistoric(
    val finishedExercise: FinishedExercise? = null,
    val isPremium: Boolean = false,
    val series: List<SeriesExerciseModel> = emptyList(),
    val note: String = "",
    val exerciseType: Int = 0,
    val timeUnit: Int = 2,
)
