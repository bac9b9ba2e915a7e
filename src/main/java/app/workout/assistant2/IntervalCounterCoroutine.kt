/*
 * Drives the shared progress indicator upward from a starting time until the coroutine is
 * cancelled. Each call runs 18 steps of 50 ms, so the counter gains 900 ms per call.
 */
package app.workout.assistant2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.binding2.WorkoutPlanBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun intervalCounter(
    sharedBinding: WorkoutPlanBinding,
    counterRef: Ref.LongRef
) {
    for (i in 0 until 18) {
        delay(50L)
        withContext(Dispatchers.Main) {
            progressUpdate(sharedBinding, counterRef)
        }
        // The counter grows after each UI update, for example 2000, 2050, and so on up to 2850,
        // then 2900 for the next call.
        counterRef.element += 50L
    }
}

/** The coroutine the status receiver launches: counts on from the elapsed time until cancelled. */
fun IntervalCounterCoroutine(sharedBinding: WorkoutPlanBinding, timeLeft: Long): suspend CoroutineScope.() -> Unit = {
    val counter = Ref.LongRef().apply { element = timeLeft }
    while (isActive) intervalCounter(sharedBinding, counter)
}
