/*
 * Carries the filter type whose bottom sheet should open.
 */
package training.model

import app.exercise.FilterType

data class ShowBottomSheetFilterTraining(
    val typeFilter: FilterType
) {
    override fun toString(): String = "showBottomSheetFilterTraining(typeFilter=$typeFilter)"
}
