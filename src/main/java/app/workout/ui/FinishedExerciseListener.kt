package app.workout.ui

/** The edit/delete callbacks of a finished exercise, under the name the history editor uses. */
typealias FinishedExerciseListener = OnFinishedExerciseListener
