/*
 * Refreshes the exercise list after a selection: the "DEFAULT" version shows only the selected
 * item, while other versions reload all service models around the current position.
 */
package app.workout.assistant2

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

suspend fun SelectExerciseCoroutine(activity: WorkoutAssistant1RMActivity, selected: WorkoutExerciseModel) {
    if (activity.listVersion == "DEFAULT") {
        activity.exerciseListAdapter.setSingleItem(selected)

    } else {
        // Verifica se exercisesListAdapter não é nulo antes de usar
        activity.exercisesListAdapter?.let { adapter ->
            val models = activity.workoutService?.exerciseModels!!
            val position = activity.workoutService?.currentExercisePosition!!
            adapter.setItems(position, models)
            // Only "V2" recomputes the next index before the full notify.
            if (activity.listVersion== "V2") adapter.updateNextIndex()
            adapter.notifyDataSetChanged()
        }
    }
}
