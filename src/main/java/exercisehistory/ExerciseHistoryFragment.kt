package exercisehistory

/** The finished-exercise editor, under the name its delete-menu handler uses. */
typealias ExerciseHistoryFragment = app.workout.ui.EditExerciseHistoryFragment
