package app.exercise2

import app.workout3.FocusedFieldType
import app.workout3.SeriesExerciseModel

/**
 * UI state of the historic series list.
 */
data class SeriesUiStateHistoric(
    val seriesList: List<SeriesExerciseModel> = emptyList(),

    // Series currently being focused
    val focusedSeriesId: String? = null,

    // Field of that series currently focused
    val focusedFieldType: FocusedFieldType = FocusedFieldType.NONE
)
