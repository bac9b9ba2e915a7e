/*
 * Gives back the splash activity's default view model factory for kind 0, its view model store for
 * kind 1, or its default creation extras for any other kind, as a no-argument function.
 */
package app.core

import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.SplashOnboardingActivity
import kotlin.jvm.internal.Lambda

class SplashViewModelLambda(
    private val splashOnboardingActivity: SplashOnboardingActivity,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> splashOnboardingActivity.defaultViewModelProviderFactory
            1 -> splashOnboardingActivity.viewModelStore
            else -> splashOnboardingActivity.defaultViewModelCreationExtras
        }
    }

}
