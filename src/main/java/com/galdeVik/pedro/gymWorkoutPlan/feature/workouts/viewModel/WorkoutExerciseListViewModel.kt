/*
 * Turns a 17-digit muscle activation string into a comma-separated list of muscle names, ordered
 * from the highest activation digit down. It also forwards reset and emptiness checks to the
 * exercise repository, and an empty repository raises a NoExercises event.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import muscle.MuscleNames
import repository.WorkoutExerciseRepository

class WorkoutExerciseListViewModel(
    private val repository: WorkoutExerciseRepository
) : ViewModel() {
    // navigation events
    private val mutableEvents = SingleLiveEvent<WorkoutExerciseListEvent>()
    val events: SingleLiveEvent<WorkoutExerciseListEvent> = mutableEvents

    // Converts the muscle activation string into a comma-separated list of muscle names, highest activation first
    fun buildMuscleNames(
        muscleActivationString: String,
        context: Context
    ): StringBuilder {
        // Any other length throws IllegalArgumentException before any name lookup.
        require(muscleActivationString.length == 17) { "Error: The muscle activation string must be 17 characters long." }

        val muscleNames: MutableList<Pair<String, Int>> = mutableListOf()

        for (muscle in muscleActivationString.withIndex()) {
            if (muscle.value == '0') continue
            // The character's position selects the muscle name and its digit is the level. A
            // non-digit character makes digitToInt throw.
            muscleNames.add(MuscleNames.getName(context, muscle.index) to muscle.value.digitToInt())
        }

        // sortedWith is stable, so equal levels keep string order. For example,
        // "30020000000000000" gives the name at index 0 (level 3), then index 3 (level 2).
        val muscleNamesList = muscleNames.filter { it.second > 0 }
            .sortedWith(ByCountDescending())
        val muscleNamesText = StringBuilder()

        muscleNamesList.forEachIndexed { index, (name, count) ->
            muscleNamesText.append(name)
            // The separator is added only between entries, so there is no trailing comma and an
            // all-zero string gives an empty builder.
            if (index < muscleNamesList.size - 1) muscleNamesText.append(", ")
        }
        return muscleNamesText
    }

    private class ByCountDescending : Comparator<Pair<String, Int>> {
        /**
         * The arguments are swapped in compareValues, which puts higher levels first.
         */
        override fun compare(x: Pair<String, Int>, y: Pair<String, Int>): Int = compareValues(y.second, x.second)
    }

    fun resetData() { repository.deleteAll() }

    fun notifyIfEmpty() {
        if (repository.isEmpty()) {
            mutableEvents.value = WorkoutExerciseListEvent.NoExercises
        }
    }
}
