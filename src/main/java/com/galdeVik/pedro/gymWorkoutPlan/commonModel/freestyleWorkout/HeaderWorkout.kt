package com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout

/**
 * The option headers of the freestyle workout screen.
 */
enum class HeaderWorkout {
    GOAL_WORKOUT,
    DURATION_WORKOUT,
    LEVEL_WORKOUT,
    EQUIPMENT_WORKOUT,
    WARM_UP_COOL_DOWN
}
