package app.workout.assistant2

import app.binding2.WorkoutPlanBinding
import kotlin.jvm.internal.Ref

/**
 * Always sets the indicator to the counter, animated, even if that moves it backward.
 */
internal fun progressUpdate(
    binding: WorkoutPlanBinding,
    elapsedMillis: Ref.LongRef
) {
    binding.progressIndicator.setProgressCompat(elapsedMillis.element.toInt(), true)
}
