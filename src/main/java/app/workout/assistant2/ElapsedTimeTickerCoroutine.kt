/*
 * Once a second, on the main thread, shows the elapsed time in the statistics dialog.
 */
package app.workout.assistant2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun elapsedTimeTicker(
    dialog: WorkoutStatisticsDialog,
    elapsedMillis: Ref.LongRef
) {
    // Runs until the surrounding scope is cancelled
    while (true) {
        withContext(Dispatchers.Main) {
            elapsedTimeUpdate(dialog, elapsedMillis)
        }
        // This suspending delay is also where scope cancellation stops the endless loop.
        delay(1000L)
    }
}
