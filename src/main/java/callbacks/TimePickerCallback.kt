package callbacks

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.EquipmentModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity

/**
 * Result of the equipment sheet of the freestyle workout screen (kind 5): the chosen list goes to
 * the view model, which regenerates the workout when the user made the choice.
 */
class TimePickerCallback(val activity: FreestyleWorkoutActivity, val kind: Int) : (List<EquipmentModel?>?, Boolean) -> Unit {
    override fun invoke(list: List<EquipmentModel?>?, isUserSelected: Boolean) {
        activity.viewModel.onEquipmentChanged(activity, list.orEmpty().filterNotNull(), isUserSelected)
    }
}
