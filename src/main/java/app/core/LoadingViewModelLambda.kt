/*
 * Supplies one of the loading activity's view-model parts on each call, chosen by type: 0 the
 * factory, 1 the store, and any other value the creation extras.
 */
package app.core

import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CustomPlanLoadingActivity

class LoadingViewModelLambda(
    val activity: CustomPlanLoadingActivity,
    val type: Int
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
