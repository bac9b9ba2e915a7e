/*
 * Advances a shared elapsed-time counter in 50 ms ticks, running NotifyPositionSuspend on the main
 * dispatcher before each tick is added, until the launching scope is cancelled.
 */
package app.workout.assistant2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.binding2.WorkoutPlanBinding
import kotlin.jvm.internal.Ref

/**
 * One call covers 18 ticks, so a counter entering at 1000 leaves at 1900; each notification sees
 * the value from before its tick is added.
 */
internal suspend fun runRepCounter(workoutPlanBinding: WorkoutPlanBinding, counter: Ref.LongRef) {
    repeat(18) {
        delay(50)
        withContext(Dispatchers.Main) { NotifyPositionSuspend(workoutPlanBinding, counter).run() }
        counter.element += 50
    }
}

/** The coroutine the status receiver launches: counts on from the elapsed time until cancelled. */
fun RepCounterCoroutine(workoutPlanBinding: WorkoutPlanBinding, timeLeft: Long): suspend CoroutineScope.() -> Unit = {
    val counter = Ref.LongRef().apply { element = timeLeft }
    while (isActive) runRepCounter(workoutPlanBinding, counter)
}
