package app.workout3

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie

/**
 * position has no default but follows defaulted parameters, so positional calls must supply every
 * earlier argument.
 */
data class SeriesExerciseModel(
    val id: String,
    val workoutExerciseSeries: WorkoutExerciseSerie,
    val typeSeries: Int,
    var alreadyEdited: Boolean = false,
    val isEffectivelyFocused: Boolean = false,
    val focusedField: FocusedFieldType = FocusedFieldType.NONE,
    val isGloballyUnfocused: Boolean = true,
    val position: Int
) {
    /**
     * This constructor always starts unedited and unfocused, with no field focused.
     */
    constructor(id: String,
                serie: WorkoutExerciseSerie,
                typeSeries: Int,
                position: Int): this(
        id = id,
        workoutExerciseSeries = serie,
        typeSeries = typeSeries,
        alreadyEdited = false,
        isEffectivelyFocused = false,
        focusedField = FocusedFieldType.NONE,
        isGloballyUnfocused = true,
        position = position
        )
}
