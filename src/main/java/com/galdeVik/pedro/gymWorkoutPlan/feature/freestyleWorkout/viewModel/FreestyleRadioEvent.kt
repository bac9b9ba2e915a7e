/*
 * Each subclass is one event: Dismiss carries nothing, FirstSelected and ItemClicked carry a radio
 * item, and HeaderSelected carries a header; the sealed parent lets a when over them be
 * exhaustive.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.viewModel

import app.radio.RadioListModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.HeaderWorkout

/** One-shot events of the freestyle radio sheet (FreestyleRadioBottomSheetViewModel). */
sealed class FreestyleRadioEvent {
    object Dismiss : FreestyleRadioEvent()
    data class FirstSelected(val item: RadioListModel) : FreestyleRadioEvent()
    data class HeaderSelected(val headerWorkout: HeaderWorkout) : FreestyleRadioEvent()
    data class ItemClicked(val item: RadioListModel) : FreestyleRadioEvent()
}
