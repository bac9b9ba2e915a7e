/*
 * Converts a DurationWorkout choice into its length in minutes. The when has no else branch, so
 * adding a constant stops this from compiling until it is mapped.
 */
package app.workout4

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.DurationWorkout

object DurationMinutes {

    fun toMinutes(tagMinutes: DurationWorkout): Int =
        when (tagMinutes) {
            DurationWorkout.THIRTY_MINUTES -> 30
            DurationWorkout.FORTY_FIVE_MINUTES -> 45
            DurationWorkout.SIXTY_MINUTES -> 60
        }
}
