package app.exercise2

/** The exercise search view model, under the name the injection graph builds it by. */
typealias CreateNoteCallback = ExerciseSearchViewModel
