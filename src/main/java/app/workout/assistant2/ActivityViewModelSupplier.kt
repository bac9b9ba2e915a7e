/*
 * Returns, on each invoke, one ViewModel piece of the activity chosen by kind: 0 the default
 * factory, 1 the store, any other value the creation extras.
 */
package app.workout.assistant2

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

class ActivityViewModelSupplier(
    val activity: WorkoutAssistant1RMActivity,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
