package app.freestyle2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.freestyle.FreestyleWorkoutRepository
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.EquipmentModel
import livedata.SingleLiveEvent
import workout.freestyle.ui.StateCheckBoxLiveData

/**
 * The equipment picker's list: it starts with the repository's default equipment, and a tap on an
 * item flips that item's selection. [actions] tells the picker to close.
 */
class WorkoutListViewModel(val repository: FreestyleWorkoutRepository) : ViewModel() {
    val uiState = androidx.lifecycle.H_2<StateCheckBoxLiveData?>(StateCheckBoxLiveData(repository.getDefaultEquipment()))

    /** The list as the picker's confirm button reads it, and that button's state. */
    val equipmentState get() = uiState
    val buttonState = androidx.lifecycle.H_2<pickerstate.ConfirmButtonState>()

    val actions = SingleLiveEvent<Any>()

    fun itemClicked(equipment: EquipmentModel) {
        // Items with the tapped tag take the opposite of the tapped model's flag, in new models:
        // the list the sheet was handed (the session's own) stays as it was until Apply.
        val list = uiState.value?.equipmentList ?: return
        uiState.value = StateCheckBoxLiveData(list.mapTo(ArrayList()) { if (it.tag == equipment.tag) it.copy(isSelect = !equipment.isSelect) else it })
    }
}
