/*
 * Handles the save and delete actions for EditExerciseHistoryFragment, working directly on its
 * exercise, seriesAdapter, selectedType and dateMillis. Saving copies the edited values into the
 * entry, passes the entry to the listener and closes the fragment. The matching toolbar item opens
 * a confirmation dialog.
 */
package app.workout.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.analytics2.EventTracker
import app.exercise.listeners.SwitchedFunction0
import navigation.NavigationCallback
import app.ui.dialogs.ConfirmDialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie

class ExerciseHistoryEditHandler(
    val fragment: EditExerciseHistoryFragment
) : Toolbar.OnMenuItemClickListener, NavigationCallback, CompCtaButtonDefault.CtaClickListener {

    /** The save button (a CompCtaButtonDefault) saves like the navigation action. */
    override fun onCtaClick() = saveExercise()

    /**
     * The entry fields are set before onEdit so the listener receives the edited values. With no
     * listener, the edits still land in the entry object before dismiss.
     */
    override fun saveExercise() {
        fragment.exercise.setList_series(
            WorkoutExerciseSerie.getJsonStringSeries(
                fragment.seriesAdapter.collectSerieValues()
            )
        )
        fragment.exercise.setType_series(fragment.selectedType)
        fragment.exercise.setDate(fragment.dateMillis)
        (fragment.listener as FinishedExerciseListener?)?.onEdit(fragment.exercise)
        fragment.dismiss()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val frag = fragment
        // Any other item returns false, leaving it unhandled.
        return if (item.itemId != 2131363378) {
            false
        } else {
            val title = frag.getString(2132018369)
            val message = frag.getString(2132018368)
            val positive = frag.getString(2132018367)
            val dialog = ConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("description", message)
                    putString("positiveButtonText", positive)
                }
                // The lambda defers creating and invoking SwitchedFunction0 until the dialog's
                // callback runs.
                callback = { SwitchedFunction0(frag, 3)() }
            }
            dialog.show(frag.childFragmentManager, "DELETE_DIALOG")
            (frag.analytics as EventTracker).registerSimpleEvent(
                "delete_history_exercise_done_screen"
            )
            frag.analyticsLogger.logScreenEvent("delete_history_exercise_done_screen")
            true
        }
    }
}
