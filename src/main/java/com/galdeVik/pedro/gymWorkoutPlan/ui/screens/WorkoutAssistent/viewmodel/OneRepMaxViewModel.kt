/*
 * Thin pass-through from the one-rep-max screen to OneRepMaxRepository: each of the three methods
 * forwards its arguments and returns the repository's OneRepMaxResult unchanged, and the class
 * keeps no state of its own.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import workout.DifficultyLevel
import onerepmaxmodel.OneRepMaxResult
import onerepmax.OneRepMaxRepository

/**
 * Receives user events from the screen and obtains the result from the repository.
 */
class OneRepMaxViewModel(private val repository: OneRepMaxRepository) : ViewModel(){

    fun calculate(difficultyLevel: DifficultyLevel, reps: Int, weight: Float, context: Context, sets: Int, isMetric: Boolean): OneRepMaxResult{
        return repository.calculate(difficultyLevel, reps, weight, context, sets, isMetric)
    }

    /**
     * Arguments are reordered for the repository, which takes context last, so reps, weight and
     * isMetric must stay matched by name if either signature changes.
     */
    fun calculateFromWeight(context: Context, reps: Int, weight: Float, isMetric: Boolean) : OneRepMaxResult{
        return repository.calculateFromWeight(reps, weight, isMetric, context)
    }

    fun calculateFromValue(difficultyLevel: DifficultyLevel, reps: Int, value: Number, context: Context): OneRepMaxResult{
        return repository.calculateFromValue(difficultyLevel, reps, value, context)
    }
}
