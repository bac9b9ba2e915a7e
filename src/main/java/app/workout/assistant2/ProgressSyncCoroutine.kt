/*
 * Sets the indicator to the counter value, animated, but never lowers it. For example, progress
 * 3000 with counter 2500 leaves the indicator unchanged.
 */
package app.workout.assistant2

import app.binding2.WorkoutPlanBinding
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlin.jvm.internal.Ref

internal fun progressSync(
    binding: WorkoutPlanBinding,
    activity: WorkoutAssistant1RMActivity,
    elapsedMillis: Ref.LongRef
) {
    // Only move the indicator forward, never back
    if (binding.progressIndicator.progress < elapsedMillis.element) {
        // The Long counter is truncated to Int for the indicator.
        binding.progressIndicator.setProgressCompat(elapsedMillis.element.toInt(), true)
    }
    val job = activity.progressJob
    if (job != null) {
        if (job.isCancelled) return
    }
}
