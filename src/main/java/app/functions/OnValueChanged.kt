package app.functions

import app.workout3.SeriesExerciseModel

/**
 * Reports an edited series field: the row position, the list item there, whether the value field
 * (rather than reps or loads) changed, the new text and the row's model.
 */
fun interface OnValueChanged {
    operator fun invoke(position: Int, item: Any?, isValueField: Boolean, value: String, series: SeriesExerciseModel)
}
