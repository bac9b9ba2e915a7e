/*
 * Returns one of ExerciseInfoActivity's ViewModel providers by kind: 0 gives the default factory,
 * 1 the ViewModelStore, and any other value the default creation extras.
 */
package app.exercise.listeners

import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelProviderLambda(
    val activity: ExerciseInfoActivity,
    val kind: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
