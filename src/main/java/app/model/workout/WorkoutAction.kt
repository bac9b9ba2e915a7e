package app.model.workout

/**
 * What the plan screen was asked to do: start the onboarding for a suggested plan, create a
 * custom one, or show the current plan's details.
 */
enum class WorkoutAction {
    CHOOSE_SUGGESTED_WORKOUT,
    CREATE_CUSTOM_WORKOUT,
    SHOW_CUSTOM_WORKOUT
}
