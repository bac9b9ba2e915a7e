/*
 * Holds the series list along with the id and field that currently have focus, and
 * markFocusedSeries turns these into per-series display copies.
 */
package app.exercise2

import app.workout3.FocusedFieldType
import app.workout3.SeriesExerciseModel

data class SeriesUiState(
    val seriesList: List<SeriesExerciseModel> = emptyList(),

    // Series currently being focused
    val focusedSeriesId: String? = null,

    // Field of that series currently focused
    val focusedFieldType: FocusedFieldType = FocusedFieldType.NONE
) {

    /**
     * Series whose id equals focusedSeriesId get isFocused and focusedFieldType, and all others
     * get NONE. When no id is focused, every copy gets isGloballyUnfocused set to true. For
     * example, with ids a and b and focus on b, a becomes false/NONE and b becomes true with the
     * field.
     */
    fun markFocusedSeries(): List<SeriesExerciseModel> {
        return seriesList.map { series ->
            val isFocused = series.seriesId == focusedSeriesId

            series.copy(
                isFocused = isFocused,
                focusedField =
                    if (isFocused) focusedFieldType
                    else FocusedFieldType.NONE,
                isGloballyUnfocused = focusedSeriesId == null
            )
        }
    }
}
