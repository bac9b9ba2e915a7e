/*
 * Posts a one-shot CreateAccountEvent.Open on events only when MuscleFatigueRepository allows it;
 * refresh is forwarded unchanged.
 */
package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import repositories.MuscleFatigueRepository

/**
 * Decides whether the fatigue screen can be opened and triggers navigation.
 */
class MuscleFatigueViewModel(private val repository: MuscleFatigueRepository): ViewModel() {

    private var mutableEvents = SingleLiveEvent<Any>()
    val events: SingleLiveEvent<Any> = mutableEvents

    fun refresh() = repository.refresh()

    fun openIfAllowed() {
        // When opening is not allowed, the call does nothing and observers see no event.
        if (repository.isAllowed()) {
            mutableEvents.postValue(CreateAccountEvent.Open)
        }
    }

}
