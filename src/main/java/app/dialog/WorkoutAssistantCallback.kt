package app.dialog

/** What the workout assistant answers to from its finish summary and series views. */
interface WorkoutAssistantCallback {
    /** Saves the finished workout with its note; [seconds] is the finish time the summary gives. */
    fun finishWorkout(seconds: Long, notes: String)

    fun cancelWorkout()

    /** The exercise at [exerciseIndex] changed its series; assistants that show no series ignore it. */
    fun onSeriesChanged(exerciseIndex: Int) {
    }

    /** The finish summary's confirm: the workout is finished with the summary's time and note. */
    fun onFinish(seconds: Long, notes: String) = finishWorkout(seconds, notes)
}
