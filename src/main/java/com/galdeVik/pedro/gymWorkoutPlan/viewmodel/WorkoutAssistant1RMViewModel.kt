/*
 * Passes a workout exercise to WorkoutAssistant1RMRepository to load or save it, returning the
 * repository's result unchanged.
 */
package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

import androidx.lifecycle.ViewModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import livedata.SingleLiveEvent
import repositories.WorkoutAssistant1RMRepository

class WorkoutAssistant1RMViewModel(private val repository: WorkoutAssistant1RMRepository): ViewModel() {

    private var mutableEvents = SingleLiveEvent<Any>()
    /**
     * This is the same object as mutableEvents, so observers of events see whatever is posted to
     * it.
     */
    val events: SingleLiveEvent<Any> = mutableEvents

    fun getExercise(workoutExercise: WorkoutExercise): WorkoutExercise{
        return repository.getExercise(workoutExercise)
    }

    fun saveExercise(workoutExercise: WorkoutExercise){
        repository.saveExercise(workoutExercise)
    }

}
