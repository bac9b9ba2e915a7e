/*
 * Routes callbacks from the exercise list, the option sheet and the toggle dialog to the 1RM
 * activity. Callbacks that take a position look the model up in the service's exerciseList, so the
 * service must be non-null and the position in range. The two toggle callbacks write the
 * ask_change_database_when_move and change_database_when_move preferences that
 * RefreshExercisesCoroutine reads. When status is true, they turn off the later prompt.
 */
package app.workout.assistant2

import android.content.Intent
import app.billing2.AppHelpers
import app.chronometer.ui.OptionSelectListener
import app.chronometer.ui.ToggleListener
import workout.ExerciseListListener
import androidx.lifecycle.lifecycleScope
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable

class WorkoutAssistantListener(val activity: WorkoutAssistant1RMActivity): ExerciseListListener,
    OptionSelectListener, ToggleListener {
    /**
     * A finished exercise is handed to replaceExercise rather than removed.
     */
    override fun onExerciseFinished(finishedExercise: WorkoutExercise) {
        activity.replaceExercise(finishedExercise)
    }

    /**
     * Although named a check, this removes the model from the activity, passing source2 through
     * as deleteFromDatabase.
     */
    override fun onExerciseChecked(workoutExerciseModel: WorkoutExerciseModel, source2: Boolean) {
        activity.removeExercise(model = workoutExerciseModel, deleteFromDatabase = source2)
    }

    /**
     * Despite its name, this opens the editor for the item at starting and passes that position
     * along. It does not move anything.
     */
    override fun onMoveUp(starting: Int) {
        val item = activity.service!!.exerciseList[starting]
        activity.openExerciseEditorAt(item,starting)
    }

    override fun onExerciseEdit(workoutExerciseModel: WorkoutExerciseModel) {
        activity.openExerciseEditor(workoutExerciseModel)
    }

    /**
     * Removal by position always deletes from the database, unlike onExerciseChecked, which passes
     * its flag through.
     */
    override fun onRemove(position: Int) {
        val item = activity.service!!.exerciseList[position]
        activity.removeExercise(model = item, deleteFromDatabase = true)
    }

    /**
     * Despite its name, no copy is made. It opens ExerciseInfoActivity for the item's exercise
     * info, with indice fixed at 1.
     */
    override fun onDuplicate(position: Int) {
        val item = activity.service!!.exerciseList[position]
        val objInfoExercise = item.objInfoExercise
        val intent = Intent(activity, ExerciseInfoActivity::class.java).apply {
            putExtra("exercicio", objInfoExercise as Serializable)
            putExtra("indice", 1)

        }
        activity.startActivity(intent)
    }

    override fun onExerciseSelected(workoutExerciseModel: WorkoutExerciseModel) {
        activity.dismissEditExerciseSheet()
        // The match is made on the workoutExercise id, not on object identity. The ?: 0 fallback
        // applies only when exerciseList itself is null.
        val indexOf = activity.service!!.exerciseList?.indexOfFirst { it.workoutExercise.id == workoutExerciseModel.workoutExercise.id } ?: 0

        // confirmNewPosition is launched on the main dispatcher in the activity's lifecycle scope,
        // and only when the index differs from the current position.
        if(activity.service!!.currentExercisePosition!=indexOf){
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.confirmNewPosition(indexOf)
            }
        }

    }

    override fun onEdit(position: Int) {
        val item = activity.service!!.exerciseList[position]
        activity.openExerciseEditor(item)
    }

    /**
     * A true status turns off both the prompt and saving on move. A false status changes nothing.
     */
    override fun onContinuousChanged(status: Boolean) {
        if (status){
            AppHelpers.saveBooleanPreference(activity,"ask_change_database_when_move",false)
            AppHelpers.saveBooleanPreference(activity,"change_database_when_move",false)
        }

    }

    /**
     * Saves all exercises whatever the status. A true status also turns off the prompt and makes
     * later moves save automatically.
     */
    override fun onSoundChanged(status: Boolean) {
        activity.saveAllExercises()
        if (status){
            AppHelpers.saveBooleanPreference(activity,"ask_change_database_when_move",false)
            AppHelpers.saveBooleanPreference(activity,"change_database_when_move",true)
        }

    }

}
