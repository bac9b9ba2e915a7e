/*
 * Builds a flow from OneRmConfigEmitter and drops null values. It runs the upstream on the IO
 * dispatcher and gates it to the fragment's STARTED state. Each value goes to
 * updateCalculationOfOneRm in the collector's context.
 */
package app.workout.assistant2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class LifecycleFlowCollector(
    private val owner: CurrentExerciseFragment
) {
    suspend fun run() {
        flow { OneRmConfigEmitter(owner).collectInto(this) }
            .filterNotNull()
            .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .flowOn(Dispatchers.IO)
            .collect {
                owner.updateCalculationOfOneRm(it)
            }
    }
}
