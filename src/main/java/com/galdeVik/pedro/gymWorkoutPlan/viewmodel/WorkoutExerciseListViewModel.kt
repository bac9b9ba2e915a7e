package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import repositories.WorkoutExerciseListRepository

class WorkoutExerciseListViewModel(private val repository: WorkoutExerciseListRepository): ViewModel() {

    private var mutableEvents = SingleLiveEvent<Any>()
    val events: SingleLiveEvent<Any> = mutableEvents

    fun refresh() = repository.refresh()

    /**
     * Opens the screen if the repository allows it.
     */
    fun openIfAllowed() {
        // Posts nothing when not allowed, so an observed Open always means the repository
        // permitted it.
        if (repository.isAllowed()) {
            mutableEvents.postValue(WorkoutExerciseListEvent.Open)
        }
    }

}
