/*
 * Feeds a flow with pairs of the service status and the show1RM flag. It loops without end, so it
 * ends only by an exception, such as the cancellation raised from delay or emit when the
 * collecting coroutine is cancelled.
 */
package app.workout.assistant2

import app.catalog.CatalogProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class OneRmConfigEmitter(
    val fragment: CurrentExerciseFragment
) {

    // Every 500 ms re-reads the 1RM flag and emits it together with the current status.
    suspend fun collectInto(collector: FlowCollector<Pair<Int, Boolean?>>) {
        while (true) {
            delay(500)

            // The remote enable_1rm value is read only when the local SHOW_1RM flag is set, and
            // either being false makes show1RM false. The fragment field is overwritten before
            // each emit.
            fragment.show1RM =
                if (CatalogProvider.getFlag(fragment.requireContext(), "SHOW_1RM")) {
                    fragment.remoteConfig.getBoolean("enable_1rm")
                } else {
                    false
                }

            collector.emit(
                Pair(
                    fragment.service.status,
                    fragment.show1RM
                )
            )
        }
    }
}
