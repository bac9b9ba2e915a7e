/*
 * Equipment models shown as checkboxes; items returns that same list, not a copy.
 */
package workout.freestyle.ui

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.EquipmentModel

data class StateCheckBoxLiveData(
    val equipmentList: MutableList<EquipmentModel>
) {
    val items: MutableList<EquipmentModel> get() = equipmentList
}
