package app.catalog.model

/** An exercise of a catalog workout plan (exercises.ExerciseItem). */
typealias ExerciseItem = exercises.ExerciseItem
