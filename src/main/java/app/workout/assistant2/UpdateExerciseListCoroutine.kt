package app.workout.assistant2

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

suspend fun UpdateExerciseListCoroutine(
    activity: WorkoutAssistant1RMActivity,
    filteredList: ArrayList<WorkoutExerciseModel>
) {
    if (activity.listVersion == "DEFAULT") {
        // Verifica se realmente houve mudança antes de notificar
        val adapter = activity.exerciseListAdapter
        val itemsDiff = adapter.items // A lista interna atual do adapter

        // Se a lista filtrada for diferente da lista no adapter,
        // substitua o conteúdo e notifique a mudança.
        if (filteredList != itemsDiff) {
            // An equal list skips this branch, so filteredList is never itemsDiff here, and
            // clearing cannot empty the source.
            itemsDiff.clear()
            itemsDiff.addAll(filteredList)
            adapter.notifyDataSetChanged() // Notifica o adapter que os dados mudaram
        }
    } else {
        // Verifica se exercisesListAdapter não é nulo antes de usar
        activity.exercisesListAdapter?.let { adapter ->
            val models = activity.workoutService?.exerciseModels!!
            val position = activity.workoutService?.currentExercisePosition!!
            adapter.setItems(position, models)
            // Only V2 recomputes the next index.
            if (activity.listVersion== "V2") adapter.updateNextIndex()
            adapter.notifyDataSetChanged()
        }
    }
}
