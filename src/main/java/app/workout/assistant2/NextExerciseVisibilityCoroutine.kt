/*
 * Shows the next-exercise card and its title for any listVersion except "DEFAULT", and hides both
 * views when it is exactly "DEFAULT".
 */
package app.workout.assistant2

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

internal fun WorkoutAssistant1RMActivity.NextExerciseVisibilityCoroutine() {
    // The comparison is exact and case-sensitive, so "default" or any other value makes both views
    // visible.
    if(listVersion == "DEFAULT"){
        binding.apply {
            cardviewNextExercise.visibility = View.GONE
            titleNext.visibility = View.GONE
        }
    }else{

        binding.apply {
            cardviewNextExercise.visibility = View.VISIBLE
            titleNext.visibility = View.VISIBLE
        }

    }

}
