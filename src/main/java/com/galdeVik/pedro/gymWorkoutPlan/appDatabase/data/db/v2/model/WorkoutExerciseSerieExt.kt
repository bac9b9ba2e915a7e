/*
 * Creates a new WorkoutExerciseSerie from value1 and value2, each defaulting to the receiver's own
 * value.
 */
package com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model

fun WorkoutExerciseSerie.copy(value1: Float = this.value1, value2: Float = this.value2) :
        WorkoutExerciseSerie {
    return WorkoutExerciseSerie(value1, value2)
}
