package app.onboarding.viewmodel

/**
 * Where the onboarding goes next: the screens it opens between question steps, login, and the
 * main screen at the end.
 */
enum class OnboardingDestination {
    LETS_START_ACTIVITY,
    SUGGEST_WORKOUT_ACTIVITY,
    USE_APP_AT_GYM_ACTIVITY,
    LOGIN_ACTIVITY,
    MAIN_ACTIVITY,
    CREATE_CUSTOM_WORKOUT_PLAN
}
