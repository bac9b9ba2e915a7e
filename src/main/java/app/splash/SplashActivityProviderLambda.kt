/*
 * Each call returns one of the splash activity's view-model parts, chosen by kind: 0 the default
 * factory, 1 the store, otherwise the creation extras.
 */
package app.splash

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity

class SplashActivityProviderLambda(
    val activity: SplashActivity,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
