/*
 * Gives back the activity's default view model factory for kind 0, its view model store for kind
 * 1, or its default creation extras for any other kind.
 */
package app.core

import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.WorkoutNotificationActivity
import kotlin.jvm.internal.Lambda

class NotificationViewModelLambda(
    private val activity: WorkoutNotificationActivity,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }

}
