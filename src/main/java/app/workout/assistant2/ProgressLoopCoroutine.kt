package app.workout.assistant2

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
    // 18 ticks of 50 ms add 900 to `totalProgress` per call. There is no pause check here.
    while (i < 18) {
        delay(50)
        withContext(Dispatchers.Main) {
            progressUpdateCoroutine2(b, totalProgress)
        }
        totalProgress.element += 50
        i++
    }
}
