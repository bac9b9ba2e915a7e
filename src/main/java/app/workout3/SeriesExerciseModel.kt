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

    /** The series view model names the id seriesId. */
    val seriesId: String get() = id

    /** The exercise dialog's field setup names the serie and its type serie and seriesType. */
    val serie: WorkoutExerciseSerie get() = workoutExerciseSeries
    val seriesType: Int get() = typeSeries

    /** The focus marking names the focus flag isFocused. */
    fun copy(isFocused: Boolean, focusedField: FocusedFieldType, isGloballyUnfocused: Boolean): SeriesExerciseModel =
        copy(isEffectivelyFocused = isFocused, focusedField = focusedField, isGloballyUnfocused = isGloballyUnfocused)

    /** The history screen renumbers rows by index. */
    fun copy(index: Int): SeriesExerciseModel = copy(position = index)

    companion object {
        /** A new unedited, unfocused row, as the series view model builds it by name. */
        operator fun invoke(seriesId: String, workoutExerciseSeries: WorkoutExerciseSerie, typeSeries: Int, position: Int) =
            SeriesExerciseModel(seriesId, workoutExerciseSeries, typeSeries, position)
    }
}
