package callbacks

import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseFilterActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

/**
 * The action a screen hands to a dialog to run when the dialog is done; [kind] selects the screen
 * [host] is.
 */
class ActivityCallback(@JvmField val host: Any?, @JvmField val kind: Int) : () -> Unit {
    /** The list position of the item the dialog edited. */
    @JvmField var position = -1

    constructor(host: Any?, position: Int, kind: Int) : this(host, kind) {
        this.position = position
    }

    override fun invoke() {
        when (kind) {
            // Exercise catalogue: the exercise the create sheet saved is loaded and listed.
            15 -> (host as ExerciseFilterActivity).reloadUserExercises()
            // Exercise list: the edited exercise is shown with its new values.
            18 -> (host as WorkoutExerciseListActivity).refreshExerciseList()
            // Settings, Google Fit dialog's confirm: connects, or disconnects when connected (its
            // body stands as SwitchedFunction0's kind 20).
            20 -> app.exercise.listeners.SwitchedFunction0(host!!, 20).invoke()
            // Live workout: the exercise the sheet saved is read back and takes its place in the run.
            16 -> {
                val activity = host as WorkoutAssistant1RMActivity
                val model = activity.workoutService?.exerciseList?.getOrNull(position) ?: return
                val saved = DatabaseHelper(activity).getWorkoutExercise(model.workoutExercise.id) ?: return
                WorkoutAssistant1RMActivity.onExerciseSaved(activity, saved)
            }
        }
    }
}
