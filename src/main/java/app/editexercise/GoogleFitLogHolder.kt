package app.editexercise

/** Entry point of the create-exercise sheet: CreateExerciseFragment checks that its component is one. */
interface GoogleFitLogHolder
