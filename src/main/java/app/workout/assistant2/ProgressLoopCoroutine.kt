/*
 * Advances a shared elapsed-time counter in 50 ms steps and pushes each value to the progress bar
 * on the main thread. The wrapper repeats batches of 18 steps until its scope is cancelled.
 */
package app.workout.assistant2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.binding2.WorkoutPlanBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun progressLoopCoroutine(
    b: WorkoutPlanBinding,
    totalProgress: Ref.LongRef
) {
    var i = 0
    while (i < 18) {
        delay(50)
        withContext(Dispatchers.Main) {
            progressUpdateCoroutine2(b, totalProgress)
        }
        // The bar shows the value from before this step's 50 is added. A batch starting at 0 shows
        // 0 through 850 and leaves the counter at 900.
        totalProgress.element += 50
        i++
    }
}

/** The coroutine the status receiver launches: the bar runs on from the elapsed time until cancelled. */
fun ProgressLoopCoroutine(b: WorkoutPlanBinding, timeLeft: Long): suspend CoroutineScope.() -> Unit = {
    val counter = Ref.LongRef().apply { element = timeLeft }
    while (isActive) progressLoopCoroutine(b, counter)
}
