/*
 * Scrolls the workout screen onward from the series row at position. If that row and the next one
 * are both laid out, the fragment's next-exercise callback receives both views. Otherwise, when
 * position is the last row, it scrolls to the last exercise card only if this exercise has at
 * least as many series as the largest exercise in its superset.
 */
package app.workout.assistant2

import app.common2.MiscUtils

class ScrollAdvanceCoroutine(
    val fragment: WorkoutSuperSerieFragment,
    val position: Int
) {
    suspend operator fun invoke() {
        val exerciseList = fragment.realTimeService.exerciseList
        val superSetTags = MiscUtils.findSuperSetRange(
            fragment.realTimeService.currentExercisePosition,
            exerciseList
        )

        val maxSeriesInSuperset = superSetTags
            ?.map { fragment.realTimeService.exerciseList[it] }
            ?.maxByOrNull { it.listSeries.size }

        // Index of the last series row; with 4 series this is 3.
        val currentTotalItems = fragment.workoutExerciseModel.listSeries.size - 1
        val recycler = fragment.binding.seriesRecyclerview
        // findViewByPosition returns null for rows that are not currently laid out, which sends
        // control to the else branch.
        val nextView = recycler.layoutManager?.findViewByPosition(position + 1)
        val currentView = recycler.layoutManager?.findViewByPosition(position)

        if (nextView != null && currentView != null) {
            fragment.scrollToNextExerciseFromSerie?.invoke(nextView, currentView, true)
        } else if (position == currentTotalItems) {
            val currentSize = fragment.workoutExerciseModel.listSeries.size
            // With no superset range maxSize is 0, so the size check below always passes.
            val maxSize = maxSeriesInSuperset?.listSeries?.size ?: 0
            if (currentSize >= maxSize) {
                fragment.scrollToLastExerciseCard?.invoke()
            }
        }
    }
}
