package app.workout.assistant2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.binding2.WorkoutPlanBinding
import kotlin.jvm.internal.Ref

internal suspend fun runRepCounter(workoutPlanBinding: WorkoutPlanBinding, counter: Ref.LongRef) {
    // There are 18 steps of 50 ms, 900 ms in total. Each notify runs on Main before incrementing.
    repeat(18) {
        delay(50)
        withContext(Dispatchers.Main) { app.workout.assistant2.NotifyPositionSuspend(counter) }
        counter.element += 50
    }
}
