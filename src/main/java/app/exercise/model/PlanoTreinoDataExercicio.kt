package app.exercise.model

/** A catalog plan's exercise, as the exercise detail sheet receives it. */
typealias PlanoTreinoDataExercicio = exercises.ExerciseItem
