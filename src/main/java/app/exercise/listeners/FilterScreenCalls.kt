package app.exercise.listeners

import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity

// The filter screen's binding and view model through the getters its callbacks call.

fun ExerciseFilterActivity.getBinding() = binding

fun ExerciseFilterActivity.getViewModel() = viewModel

fun app.exercise2.ExerciseSearchViewModel.getContext() = context
