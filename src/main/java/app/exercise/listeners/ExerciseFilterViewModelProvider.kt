package app.exercise.listeners

import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the activity's view model factory, store or creation extras depending on mode
class ExerciseFilterViewModelProvider(val activity: ExerciseFilterActivity, val mode: Int) :
        Lambda<Any>(0), Function0<Any> {
    /**
     * Any mode other than 0 or 1 returns the creation extras.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
