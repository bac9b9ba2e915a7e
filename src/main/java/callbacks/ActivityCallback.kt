package callbacks

import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity

/**
 * The action a screen hands to a dialog to run when the dialog is done; [kind] selects the screen
 * [host] is.
 */
class ActivityCallback(@JvmField val host: Any?, @JvmField val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Exercise list: the edited exercise is shown with its new values.
            18 -> (host as WorkoutExerciseListActivity).refreshExerciseList()
        }
    }
}
