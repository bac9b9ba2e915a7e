package app.receiver

/** Shows the current exercise of the workout assistant: name, image, note, details and muscles. */
interface WorkoutExerciseViewBinder {
    fun bindWorkoutExerciseView()
}
