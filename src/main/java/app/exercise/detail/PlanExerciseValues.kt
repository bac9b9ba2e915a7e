package app.exercise.detail

import exercises.ExerciseItem

// The exercise detail sheet reads a catalog plan's exercise under these names.

/** The series type, which picks the values' unit. */
val ExerciseItem.unitType: Int get() = sessionType

/** How many series the exercise has (one to five). */
val ExerciseItem.setCount: Int get() = seriesCount

val ExerciseItem.set1Value: Float get() = serie1
val ExerciseItem.set2Value: Float get() = serie2
val ExerciseItem.set3Value: Float get() = serie3
val ExerciseItem.set4Value: Float get() = serie4
val ExerciseItem.set5Value: Float get() = serie5

/** The note's string resource; negative for none. */
val ExerciseItem.extraTextRes: Int get() = noteResId
