/*
 * Supplies one ViewModel source of the activity by kind: 0 gives the factory, 1 the store, and any
 * other value the creation extras; the Any result needs a cast.
 */
package app.freestyle.ui

import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity

class ViewModelSupplier(private val activity: FreestyleWorkoutActivity, private val kind: Int) : () -> Any {override fun invoke() = when (kind) {
    0 -> activity.defaultViewModelProviderFactory
    1 -> activity.viewModelStore
    else -> activity.defaultViewModelCreationExtras
}
}
