package app.workout.ui4

/** The row holder of ExerciseTimerAdapter under the name ReorderCallback checks for. */
typealias ExerciseTimerViewHolder = ComposeViewHolder
