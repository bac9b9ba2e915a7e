/*
 * Three fixed workout lengths; FreestyleWorkoutGenerator starts at THIRTY_MINUTES.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout

enum class DurationWorkout {
    THIRTY_MINUTES,
    FORTY_FIVE_MINUTES,
    SIXTY_MINUTES;
}
