package dispatch

import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.viewModel.FreestyleRadioBottomSheetViewModel

/** A screen holding the freestyle single-choice sheet's view model (TypedHolder kind 4 applies its choice). */
interface ActionDispatcherHost {
    fun getViewModel(): FreestyleRadioBottomSheetViewModel
}
