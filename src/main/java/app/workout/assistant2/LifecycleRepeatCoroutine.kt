/*
 * Starts LifecycleFlowCollector each time the fragment reaches STARTED, and cancels it when the
 * fragment drops below that state.
 */
package app.workout.assistant2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleRepeatCoroutine(
    private val owner: CurrentExerciseFragment
) {
    suspend fun run() {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LifecycleFlowCollector(owner).run()
        }
    }
}
