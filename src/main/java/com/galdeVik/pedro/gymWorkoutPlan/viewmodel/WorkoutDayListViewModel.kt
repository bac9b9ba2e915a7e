/*
 * Posts a one-shot WorkoutDayListEvent.Open on events only when WorkoutDayListRepository allows
 * it; refresh is forwarded unchanged.
 */
package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import repositories.WorkoutDayListRepository

class WorkoutDayListViewModel(private val repository: WorkoutDayListRepository): ViewModel() {

    private var mutableEvents = SingleLiveEvent<Any>()
    val events: SingleLiveEvent<Any> = mutableEvents

    fun refresh() = repository.refresh()

    fun openIfAllowed() {
        // A disallowed call posts nothing.
        if (repository.isAllowed()) {
            mutableEvents.postValue(WorkoutDayListEvent.Open)
        }
    }

}
