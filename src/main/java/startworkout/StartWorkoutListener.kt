package startworkout

/** Told to start the workout it was set up for. */
interface StartWorkoutListener {
    fun startWorkout()
}
