package app.exercise2

/** The exercise search menu's entries are its header items. */
typealias SearchExerciseMenuItemHolder = app.workout3.ItemHeaderExercisesModel
