package workout.freestyle.ui

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.ItemHeaderFreestyleWorkoutModel

/**
 * Asks the screen to show the bottom sheet for this header item.
 */
data class ShowBottomSheetHeader(val itemHeaderFreestyleWorkoutModel : ItemHeaderFreestyleWorkoutModel) : FreestyleEvent() {
    /** The header, as the event handler reads it. */
    val headerModel: ItemHeaderFreestyleWorkoutModel get() = itemHeaderFreestyleWorkoutModel
}
