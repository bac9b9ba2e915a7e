package app.onboarding.viewmodel

/**
 * Outcome of the onboarding splash: the user already finished onboarding, or still has steps.
 */
sealed class SplashResult {
    object Completed : SplashResult()

    object Pending : SplashResult()
}
