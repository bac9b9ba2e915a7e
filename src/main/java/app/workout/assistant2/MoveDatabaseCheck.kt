/*
 * After the exercise list is reordered, this either shows a checkbox dialog so the user can decide
 * whether to keep the change, or, when asking is turned off, saves all exercises if the stored
 * preference allows it. Both preferences count as true when unset. Either way, the adapter is then
 * reloaded from the assistant service and the service commits.
 */
package app.workout.assistant2

import app.billing2.AppHelpers
import app.chronometer.ui.CheckBoxDialogFragment

class MoveDatabaseCheck(private val fragment: WorkoutExercisesSheet) {

    fun run() {
        if (AppHelpers.getBooleanPreference(
                fragment.requireContext(), "ask_change_database_when_move", true
            )
        ) {
            // Let the user decide whether the new order is kept
            val childFragmentManager = fragment.childFragmentManager
            val dialog = CheckBoxDialogFragment()
            dialog.listener = ExerciseListListener(fragment)
            dialog.show(childFragmentManager, "REMOVE_DIALOG")
        } else {
            if (AppHelpers.getBooleanPreference(
                    fragment.requireContext(), "change_database_when_move", true
                )
            ) {
                fragment.saveAllExercises()
            }
        }
        // This runs in both branches, right after the dialog is shown and before the user answers
        // it.
        fragment.exercisesListAdapter.setItems(
            fragment.assistantService.currentIndex, fragment.assistantService.exerciseList
        )
        fragment.exercisesListAdapter.refresh()
        fragment.assistantService.commit()
    }
}
