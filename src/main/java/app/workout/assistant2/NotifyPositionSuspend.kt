/*
 * Moves the workout plan's progress indicator to the position held in a shared long reference,
 * with animation.
 */
package app.workout.assistant2

import app.binding2.WorkoutPlanBinding
import kotlin.jvm.internal.Ref

class NotifyPositionSuspend(
    private val owner: WorkoutPlanBinding, private val position: Ref.LongRef
) {

    fun run() {
        owner.progressIndicator.setProgressCompat(position.element.toInt(), true)
    }
}
