package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

/** One-off events of WorkoutExerciseListViewModel. */
sealed class WorkoutExerciseListEvent {
    object Open : WorkoutExerciseListEvent()
}
