package app.editexercise

/** The edit-exercise sheet under the second name its callbacks use: the same class as EditWorkoutExerciseDialog. */
typealias EditWorkoutExerciseDialog2 = EditWorkoutExerciseDialog
