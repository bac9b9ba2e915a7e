package app.activity

/** Posted on ExerciseNoteViewModel.noteEvent to show the finish-workout tutorial once. */
object WorkoutEvent
