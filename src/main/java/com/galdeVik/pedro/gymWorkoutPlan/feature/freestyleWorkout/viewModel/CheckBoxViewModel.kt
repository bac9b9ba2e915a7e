/*
 * Keeps the equipment checklist for the freestyle workout screen in one LiveData state, filled
 * either from the repository or from a list handed back by the equipments screen. Toggle and
 * select-all flip isSelect on the existing model objects and then reassign the state so that
 * observers are notified. checkAnySelected reports the outcome through a one-shot event.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.EquipmentModel
import livedata.SingleLiveEvent
import app.freestyle.FreestyleWorkoutRepository
import state.EquipmentEvent
import state.EquipmentState

class CheckBoxViewModel(
    private val repository: FreestyleWorkoutRepository
) : ViewModel() {

    private val state = MutableLiveData(EquipmentState())
    fun getState(): MutableLiveData<EquipmentState> = state

    // One-shot events for the screen
    private val events = SingleLiveEvent<EquipmentEvent>()

    /**
     * Reloads all equipments from the repository when not filtered.
     */
    fun applyFilter(isFiltered: Boolean) {
        if (!isFiltered) {
            state.value = state.value?.withEquipments(repository.allEquipments())
        } else {
            // Keep user selection when filtered
            state.value?.equipments
        }
    }

    /**
     * Returns the current equipments when filtered, otherwise all equipments from the repository.
     */
    fun getEquipments(isFiltered: Boolean): List<EquipmentModel> {
        // Example: with isFiltered true and a state holding three equipments, those three come
        // back with their selections, while a null state or null list falls back to the full
        // repository list.
        return if (!isFiltered) {
             repository.allEquipments()
        } else {
             state.value?.equipments
                ?: repository.allEquipments()
        }
    }

    /**
     * Replaces the equipments with the list sent by the equipments screen.
     */
    fun updateEquipments(screen: String, equipmentList: List<EquipmentModel>) {
        // Lists sent with any other screen name are ignored.
        if (screen == "equipments") {
            state.value = state.value?.withEquipments(equipmentList)
        }
    }

    fun checkAnySelected() {
        val hasAny = state.value?.equipments?.any { it.isSelect } == true
        events.value = if (hasAny) EquipmentEvent.AnySelected else EquipmentEvent.NoneSelected
    }

    fun toggleEquipment(equipmentModel: EquipmentModel) {

        val list = state.value?.equipments ?: arrayListOf()
        list.forEach {
            if (it.tag == equipmentModel.tag) {
                // Each item with a matching tag gets the opposite of the passed model's flag, not
                // of its own, so a stale model can set the flag rather than flip it.
                it.isSelect = !equipmentModel.isSelect
            }
        }

        state.value = state.value?.withEquipments(list)

    }

    fun selectAllEquipments(){
        val list = state.value?.equipments?: arrayListOf()
        list.forEach { it.isSelect = true }

        state.value = state.value?.withEquipments(list)

    }

    fun getEvents(): SingleLiveEvent<EquipmentEvent> = events
}
