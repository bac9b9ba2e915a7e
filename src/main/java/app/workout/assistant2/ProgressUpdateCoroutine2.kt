/*
 * Sets the progress bar to the counter's value, converted to Int, with animation.
 */
package app.workout.assistant2

import app.binding2.WorkoutPlanBinding
import kotlin.jvm.internal.Ref

suspend fun progressUpdateCoroutine2(
    b: WorkoutPlanBinding,
    totalProgress: Ref.LongRef
) {
    b.progressIndicator.setProgressCompat(totalProgress.element.toInt(), true)
}
