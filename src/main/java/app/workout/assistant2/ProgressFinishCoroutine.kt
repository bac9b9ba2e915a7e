/*
 * Moves the progress bar forward to totalProgress with animation when the bar is behind it.
 */
package app.workout.assistant2

import app.binding2.WorkoutPlanBinding
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlin.jvm.internal.Ref

// ═══════════════════════════════════════════════════════════════════════════════
// INLINE COROUTINE: Progress Timer Finish
// ═══════════════════════════════════════════════════════════════════════════════

suspend fun progressFinishCoroutine(
    b: WorkoutPlanBinding,
    activity: WorkoutAssistant1RMActivity,
    totalProgress: Ref.LongRef
) {
    // The bar only ever moves forward. For example, a bar at 700 with a total of 900 is set to
    // 900, and a bar at 950 stays where it is.
    if (b.progressIndicator.progress < totalProgress.element) {
        b.progressIndicator.setProgressCompat(totalProgress.element.toInt(), true)
    }

    if (activity.pendingDialogFragment?.isCancelled == true) return
}
