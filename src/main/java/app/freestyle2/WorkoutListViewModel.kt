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
        val list = uiState.value?.equipmentList ?: return
        // Items with the tapped tag take the opposite of the tapped model's flag; the new state
        // object is what notifies the observers.
        list.forEach { if (it.tag == equipment.tag) it.isSelect = !equipment.isSelect }
        uiState.value = StateCheckBoxLiveData(list)
    }
}
