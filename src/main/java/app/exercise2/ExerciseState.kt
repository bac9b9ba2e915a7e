/*
 * Immutable snapshot of a workout exercise screen, posted whole by the loader; the defaults of
 * rest time 60 and time unit 2 match that loader's fallbacks.
 */
package app.exercise2

import app.workout3.SeriesExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise

data class ExerciseState(
    val workoutExercise: WorkoutExercise? = null,
    val isPremium: Boolean = false,
    val exerciseInfo: Any? = null,
    val series: List<SeriesExerciseModel> = emptyList(),
    val note: String = "",
    val restTime: Long = 60L,
    val exerciseType: Int = 0,
    val timeUnit: Int = 2,
    val isWorkoutRunning: Boolean = false,
    val duration: Long = 0L,
)
