package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

/** One-off events of WorkoutDayListViewModel. */
sealed class WorkoutDayListEvent {
    object Open : WorkoutDayListEvent()
}
