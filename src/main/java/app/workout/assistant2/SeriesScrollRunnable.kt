package app.workout.assistant2

/**
 * Scrolls the workout screen so the series list of the current exercise comes into view: [offset]
 * is the scroll the list needs and [imageOffset] the room the expanded exercise image takes.
 */
class SeriesScrollRunnable(val fragment: CurrentExerciseFragment, val offset: Int, val imageOffset: Int) : Runnable {
    override fun run() {
        fragment.nestedScrollView.smoothScrollTo(0, offset + imageOffset)
    }
}
