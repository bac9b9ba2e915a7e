/*
 * Sorts finished exercises newest first by swapping the dates passed to compareValues;
 * buildRecords uses it for history order.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.viewModel

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise

class NewestFirstComparator : Comparator<FinishedExercise> {
    override fun compare(
        o1: FinishedExercise,
        o2: FinishedExercise
    ): Int = compareValues(o2.date, o1.date) // descending (newest first)
}
