/*
 * Waits 150 ms, then scrolls the adapter to exerciseIndex only if the binding is still non-null.
 */
package app.workout.assistant2

import kotlinx.coroutines.delay

internal class DelayedCallbackCoroutine(private val owner: CurrentExerciseFragment) {
    suspend fun run() {
        delay(150)
        if (owner.binding != null) {
            owner.adapter.scrollToPosition.invoke(owner.exerciseIndex)
        }
    }
}
