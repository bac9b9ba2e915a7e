/*
 * Gives back the module's default view model factory for kind 0, its view model store for kind 1,
 * or its default creation extras for any other kind.
 */
package app.core

import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.OnboardingActivityModule
import kotlin.jvm.internal.Lambda

class OnboardingViewModelLambda(
    private val module: OnboardingActivityModule,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> module.defaultViewModelProviderFactory
            1 -> module.viewModelStore
            else -> module.defaultViewModelCreationExtras
        }
    }

}
