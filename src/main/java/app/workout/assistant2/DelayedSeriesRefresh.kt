/*
 * After a 150 ms pause, scrolls the fragment's series list to its selected series position.
 */
package app.workout.assistant2

import kotlinx.coroutines.delay

class DelayedSeriesRefresh(val fragment: WorkoutSuperSerieFragment) {
    suspend operator fun invoke() {
        delay(150)
        val selectedPos = fragment.selectedSeriePosition
        fragment.seriesAdapter.scrollToPosition(selectedPos)
    }
}
