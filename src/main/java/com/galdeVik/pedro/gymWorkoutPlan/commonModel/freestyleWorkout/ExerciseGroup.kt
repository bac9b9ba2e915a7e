/*
 * Three exercise groups, declared in order: warmup, exercise, cool down.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout

enum class ExerciseGroup {
    WARMUP, EXERCISE, COOL_DOWN
}
