package workouttags

/**
 * The user's goal, stored by name in the profile (workout_goal) and the onboarding options.
 */
enum class UserGoalTag {
    BUILD_MUSCLE,
    TONE_MUSCLE,
    LOSE_WEIGHT
}
