/*
 * Checks each tab click against ActivitiesTabRepository and turns allowed clicks into one-shot
 * LoginEvent values on events, while reset and refresh go straight to the repository.
 */
package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import repositories.ActivitiesTabRepository

/**
 * Manages the activities tab interactions and navigation.
 */
class ActivitiesTabViewModel(private val repository: ActivitiesTabRepository): ViewModel() {

    private var mutableEvents = SingleLiveEvent<Any>()
    /**
     * This is the same SingleLiveEvent instance as mutableEvents, exposed so the screen can
     * observe click events.
     */
    val events: SingleLiveEvent<Any> = mutableEvents

    fun reset() = repository.reset()

    fun refresh() = repository.refresh()

    fun onClicked(index: Int){
        // A click made while the repository reports not clickable is dropped and produces no
        // event.
        if (repository.isClickable()) {
            mutableEvents.postValue(LoginEvent.Clicked(index))
        }
    }

    fun onLongClicked(index: Int){
        if (repository.isLongClickable()) {
            mutableEvents.postValue(LoginEvent.LongClicked(index))
        }
    }

}
