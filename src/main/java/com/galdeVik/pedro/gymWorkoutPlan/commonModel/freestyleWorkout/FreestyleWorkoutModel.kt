package com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.InternalExerciseInfo
import com.google.gson.Gson

/**
 * One exercise of a freestyle workout, with its catalog info. id is the exercise row id (or a
 * generated one); idKey is the list's stable item id, -1 until refreshWorkouts gives one.
 * Saved as JSON in the freestyle day (toJson below).
 */
data class FreestyleWorkoutModel(
    var id: String = "",
    var exerciseTag: Int = -1,
    var exercise: InternalExerciseInfo,
    var typeSeries: Int = 0,
    var listSeries: String = "",
    var quantity: Int = 0,
    var restTime: Long = -1,
    var exerciseGroup: ExerciseGroup = ExerciseGroup.EXERCISE,
    var position: Int = -1,
    var notes: String = "",
    var flagSuperSeries: Int = 0,
    var idKey: Long = -1
)

fun List<FreestyleWorkoutModel>.toJson(): String = Gson().toJson(this)
