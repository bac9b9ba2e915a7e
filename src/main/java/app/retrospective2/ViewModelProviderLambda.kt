/*
 * Supplies one part of the activity's view model setup, chosen by clickId: 0 gives the default
 * factory, 1 the ViewModelStore, and any other value the default creation extras, each returned as
 * Any.
 */
package app.retrospective2

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective.StatisticsRetrospectiveActivity

class ViewModelProviderLambda (private val activity: StatisticsRetrospectiveActivity,
                               private val clickId: Int
): () -> Any? {

    override fun invoke(): Any {
        return when (clickId) {
            0 -> {
                activity.defaultViewModelProviderFactory
            }


            1 -> {
                activity.viewModelStore
            }


            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
