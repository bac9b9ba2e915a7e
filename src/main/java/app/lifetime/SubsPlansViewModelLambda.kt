/*
 * Returns the activity's view model factory for index 0, its store for 1, and its creation extras
 * for any other index.
 */
package app.lifetime

import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity
import kotlin.jvm.internal.Lambda

// Supplies the activity's view model factory, store and creation extras.
class SubsPlansViewModelLambda(val activity: SubsPlansActivity, val index: Int) :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (index) {
        0 -> return activity.defaultViewModelProviderFactory
        1 -> return activity.viewModelStore
        else -> return activity.defaultViewModelCreationExtras
    }
    }
}
