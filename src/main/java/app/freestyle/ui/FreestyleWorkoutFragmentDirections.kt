/*
 * Gives the freestyle screen's navigation actions as objects that NavController.navigate accepts.
 * Each one carries only an action id and no arguments.
 */
package app.freestyle.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galdeVik.pedro.gymWorkoutPlan.R

/** The freestyle screen's navigation actions, as the navigation tooling would generate them. */
object FreestyleWorkoutFragmentDirections {
    /**
     * Builds a new directions object on each call, and the target is whatever the action id leads
     * to in the navigation graph.
     */
    @JvmStatic
    fun actionFreestyleWorkoutFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_freestyleWorkoutFragment_to_profileFragment)

    /**
     * Carries no arguments, so the target screen opens with none passed.
     */
    @JvmStatic
    fun actionFreestyleWorkoutFragmentToSelectExerciseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_freestyleWorkoutFragment_to_selectExerciseFragment)

    /**
     * Carries no arguments either.
     */
    @JvmStatic
    fun actionFreestyleWorkoutFragmentToHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_freestyleWorkoutFragment_to_historyFragment)
}
