package com.galdeVik.pedro.gymWorkoutPlan.viewmodel

/** States of the exercise list screen (ui.screens.WorkoutExerciseList.WorkoutExerciseListActivity). */
sealed interface WorkoutExerciseListUiState {
    /** The add-exercise tip has not been shown yet. */
    object ShowTutorial : WorkoutExerciseListUiState
}
