package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import repositories.WorkoutAssistantRepository

/**
 * Provides navigation from the workout assistant screen.
 */
class WorkoutAssistantViewModel(private val repository: WorkoutAssistantRepository): ViewModel() {

    private var mutableEvents = SingleLiveEvent<Any>()
    val events: SingleLiveEvent<Any> = mutableEvents

    fun refresh() = repository.refresh()

    /**
     * Opens the screen if the repository allows it.
     */
    fun openIfAllowed() {
        // Posts nothing when not allowed, so observers see Open only when the repository permits
        // it.
        if (repository.isAllowed()) {
            mutableEvents.postValue(WorkoutAssistantEvent.Open)
        }
    }

}
