package onboardflow

/** Where the onboarding sends the user when it ends. */
enum class NavigationTarget {
    CREATE_CUSTOM_WORKOUT_PLAN,
    MAIN_ACTIVITY,
    LOGIN_ACTIVITY,
}
