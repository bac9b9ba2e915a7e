package muscles

/** The exercises tab's muscle picker: a tapped muscle opens the filter screen (e_2.onMuscleTagSelected). */
typealias MuscleFragment = app.exercise.ui.SearchExerciseFragment
