package app.workout.ui

import app.exercise2.ExerciseSearchViewModel

/** The exercise list reads the search screen's layout choice ("GRID" or list) through this call. */
fun ExerciseSearchViewModel.getVisualizationType(): String = visualizationType
