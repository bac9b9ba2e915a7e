/*
 * Applies the same rule as NextExerciseCardVisibility: the next-exercise card and its title are
 * GONE for the "DEFAULT" list version and VISIBLE for every other version.
 */
package app.workout.assistant2

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

suspend fun NextExerciseCardVisibilityRefresh(activity: WorkoutAssistant1RMActivity) {
    if (activity.listVersion== "DEFAULT"){
        activity.binding.cardviewNextExercise.visibility = View.GONE
        activity.binding.titleNext.visibility = View.GONE
    } else {
        activity.binding.cardviewNextExercise.visibility = View.VISIBLE
        activity.binding.titleNext.visibility = View.VISIBLE
    }
}
