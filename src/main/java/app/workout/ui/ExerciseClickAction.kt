package app.workout.ui

/** The series row holder, under the name the series listeners use it (and its showKeyboard) by. */
typealias ExerciseClickAction = SeriesViewHolder
