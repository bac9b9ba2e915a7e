package app.listeners

import app.catalog2.ExerciseHelper
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity

/**
 * The exercise editor's save over a running WorkoutAssistantActivity (WorkoutAssistantDialogCallbacks
 * kind 1 hands it to the sheet as utilityHelper): the edited exercise replaces its entry in the
 * running list, or is appended, as the activity's own editor result does.
 */
class ApplyClickListener(val activity: WorkoutAssistantActivity) {
    fun apply(exercise: WorkoutExercise) {
        val service = activity.assistantService ?: return
        val info: Any? = if (exercise.id_user_exercise != "") DatabaseHelper(activity).getUserExercise(exercise.id_user_exercise)
        else ExerciseHelper.getExerciseInfo(exercise.tag_app_exercise, activity)
        val model = WorkoutExerciseModel(false, exercise, info ?: Any())
        val index = service.exerciseModels.indexOfFirst { exercise.id != "" && it.workoutExercise.id == exercise.id }
        if (index >= 0) service.exerciseModels[index] = model else service.exerciseModels.add(model)
        service.needsStatusSave = true
        service.refreshExerciseUI()
    }
}
