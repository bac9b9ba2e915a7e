package com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout

/** Level of a freestyle workout request; FreestyleWorkoutGenerator defaults to INTERMEDIARY. */
enum class TrainingLevel {
    INTERMEDIARY
}
