package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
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

    private val mutableUiState = MutableLiveData<WorkoutExerciseListUiState>()
    val uiState: LiveData<WorkoutExerciseListUiState> = mutableUiState

    /** Posts ShowTutorial while the add-exercise tip has not been shown yet. */
    fun loadTutorialState() {
        refresh()
        if (repository.showTutorial) mutableUiState.value = WorkoutExerciseListUiState.ShowTutorial
    }

    fun onTutorialShown() = repository.setTutorialShown()

    companion object {
        /** The factory the screen builds this view model with, over the app's preferences. */
        @JvmStatic
        fun factory(context: Context): ViewModelProvider.Factory = viewModelFactory {
            initializer { WorkoutExerciseListViewModel(WorkoutExerciseListRepository(context.applicationContext)) }
        }
    }

}
