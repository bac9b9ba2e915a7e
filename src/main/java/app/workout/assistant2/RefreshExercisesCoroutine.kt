/*
 * Reacts to a change in exercise order. Two stored preferences decide whether it shows a checkbox
 * dialog handled by WorkoutAssistantListener, calls saveAllExercises directly, or saves nothing.
 * In every case it then reloads the list adapter from the service.
 */
package app.workout.assistant2

import app.billing2.AppHelpers
import app.chronometer.ui.CheckBoxDialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

class RefreshExercisesCoroutine(
    val activity: WorkoutAssistant1RMActivity
) {

    suspend fun run() {
        // ask_change_database_when_move is checked before change_database_when_move. Both default
        // to true, so with neither stored the dialog is shown.
        if (AppHelpers.getBooleanPreference(
                activity,
                "ask_change_database_when_move",
                true
            )
        ) {
            val dialog =
                CheckBoxDialogFragment().apply {
                    listener = WorkoutAssistantListener(this@RefreshExercisesCoroutine.activity)
                }

            dialog.show(
                activity.supportFragmentManager,
                "REMOVE_DIALOG"
            )
        } else if (
            AppHelpers.getBooleanPreference(
                activity,
                "change_database_when_move",
                true
            )
        ) {
            activity.saveAllExercises()
        }

        // The whole refresh is skipped when the adapter is null. V2 lists also recompute the next
        // index before the full redraw.
        activity.exercisesListAdapter?.apply {
            val exerciseList = activity.service!!.exerciseList
            setItems(
                activity.service!!.currentExercisePosition,
                exerciseList
            )

            if (activity.listVersion == "V2") {
                updateNextIndex()
            }

            notifyDataSetChanged()
        }
    }
}
