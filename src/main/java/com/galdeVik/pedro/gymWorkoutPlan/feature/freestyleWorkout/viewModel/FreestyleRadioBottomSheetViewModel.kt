/*
 * Backs a bottom sheet that shows one single-choice list for duration, level or goal.
 * loadFilterGroup picks the list by header, titles it with a localized string and pre-marks the
 * entry whose key matches the passed key. updateSelection later moves the mark to a clicked item
 * by id. The remaining methods only push one-shot events (dismiss, first selected item, header,
 * clicked item) for the sheet to react to.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.HeaderWorkout
import filter.FilterGroup
import livedata.SingleLiveEvent
import app.radio.RadioListModel
import app.freestyle.FreestyleWorkoutRepository
import resources.StringResources

class FreestyleRadioBottomSheetViewModel(
    private val application: Application,
    private val freestyleWorkoutRepository: FreestyleWorkoutRepository
) : ViewModel() {

    // One-shot UI events
    private var events = SingleLiveEvent<FreestyleRadioEvent>()
    fun getEvents(): SingleLiveEvent<FreestyleRadioEvent> = events

    // Filter group shown in the sheet
    private var filterGroups = MutableLiveData<FilterGroup>()
    fun getFilterGroups(): MutableLiveData<FilterGroup> = filterGroups

    fun emitDismiss() {
        events.value = FreestyleRadioEvent.Dismiss
    }

    fun emitFirstSelected() {
        // With no group loaded this works on a default FilterGroup, and an event is sent only when
        // some item is selected.
        val current = filterGroups.value?.copy() ?: FilterGroup()
        val first = current.items.firstOrNull { it.isSelected }
        if (first != null) events.value = FreestyleRadioEvent.FirstSelected(first)
    }

    fun emitHeaderSelected(headerWorkout: HeaderWorkout) {
        events.value = FreestyleRadioEvent.HeaderSelected(headerWorkout)
    }

    fun onItemClicked(item: RadioListModel) {
        events.value = FreestyleRadioEvent.ItemClicked(item)
    }

    fun updateSelection(item: RadioListModel) {
        val current = filterGroups.value?.copy() ?: FilterGroup()
        // Only items whose id equals the clicked item's id stay selected and all others are
        // cleared. For example, clicking id 2 among ids 1, 2 and 3 leaves only 2 selected.
        current.items.forEach { it.isSelected = item.id == it.id }
        filterGroups.value = current
    }

    fun loadFilterGroup(headerWorkout: HeaderWorkout, selected: String) {
        // Headers other than these three leave the current group unchanged.
        when (headerWorkout) {
            HeaderWorkout.DURATION_WORKOUT -> {
                filterGroups.value = FilterGroup(
                    application.getString(StringResources.workoutDuration),
                    loadDurations(selected)
                )
            }

            HeaderWorkout.LEVEL_WORKOUT -> {
                filterGroups.value = FilterGroup(
                    application.getString(StringResources.workoutLevel),
                    loadLevels(selected)
                )
            }

            HeaderWorkout.GOAL_WORKOUT -> {
                filterGroups.value = FilterGroup(
                    application.getString(StringResources.workoutGoal),
                    loadGoals(selected)
                )
            }
            else -> return
        }
    }

    private fun loadDurations(selectedFilterKey: String): List<RadioListModel> {
        val list = freestyleWorkoutRepository.durations(application)
        // An empty key keeps whatever selection flags the repository returned, while a non-empty
        // key that matches no entry clears every flag.
        if (selectedFilterKey.isNotEmpty()) {
            list.forEach { it.isSelected = it.key == selectedFilterKey }
        }
        return list
    }

    /**
     * Uses the same keyed preselection rule as loadDurations, applied to the repository's levels.
     */
    private fun loadLevels(selectedFilterKey: String): List<RadioListModel> {
        val list = freestyleWorkoutRepository.levels(application)
        if (selectedFilterKey.isNotEmpty()) {
            list.forEach { it.isSelected = it.key == selectedFilterKey }
        }
        return list
    }

    private fun loadGoals(selectedFilterKey: String): List<RadioListModel> {
        val list = freestyleWorkoutRepository.goals(application)
        if (selectedFilterKey.isNotEmpty()) {
            list.forEach { it.isSelected = it.key == selectedFilterKey }
        }
        return list
    }
}
