package app.onboarding.viewmodel

/**
 * The onboarding question screens, in the order OnboardingViewModel maps them to analytics
 * events; OnboardingActionHandler shows the fragment of each.
 */
enum class OnboardingStep {
    FRAGMENT_BODY_INFO,
    FRAGMENT_EXPERIENCE,
    FRAGMENT_GOAL,
    FRAGMENT_TRAINNING_PLACE,
    FRAGMENT_TARGET_MUSCLES,
    FRAGMENT_WORKOUT_DAYS,
    FRAGMENT_WORKOUT_TIME,
    FRAGMENT_NOTIFICATION,
    FRAGMENT_FREQUENCY_CARDIO,
    FRAGMENT_GENDER,
    FRAGMENT_BORN_DATE,
    FRAGMENT_WEIGHT,
    FRAGMENT_HEIGHT,
    FRAGMENT_GOAL_WEIGHT,
    FRAGMENT_STYLES_EXERCISE_VIEW,
    FRAGMENT_WORKOUT_TYPE,
    FRAGMENT_USER_WORKOUT_NAME,
    FRAGMENT_EDIT_USER_WORKOUT_DAYS
}
