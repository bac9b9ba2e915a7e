/*
 * Moves the workout progress indicator, with animation, to the elapsed value held in a shared
 * LongRef, but only when that value is ahead of the current progress, so this call never moves
 * progress backwards.
 */
package app.workout.assistant2

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import app.binding2.WorkoutPlanBinding
import kotlin.jvm.internal.Ref

class ProgressSyncCoroutine2(
    val binding: WorkoutPlanBinding,
    val activity: WorkoutAssistant1RMActivity,
    val elapsed: Ref.LongRef
) {
    suspend operator fun invoke() {
        val target = elapsed.element
        if (binding.progressIndicator.progress.toLong() < target) {
            // toInt keeps only the low 32 bits, so elapsed values beyond Int range would not map
            // directly.
            binding.progressIndicator.setProgressCompat(target.toInt(), true)
        }
        if (activity.pendingDialogFragment?.isCancelled == true) {
            return
        }
    }
}
