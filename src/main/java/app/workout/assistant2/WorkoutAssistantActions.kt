package app.workout.assistant2

import android.view.View
import android.widget.TextView

/**
 * The super-series card's note-dialog actions. Kind 2 deletes the note: it saves an empty note,
 * empties the text and hides the note bar. Kind 1 (the dialog's cancel) leaves the card as it is.
 */
class WorkoutAssistantActions(val fragment: WorkoutSuperSerieFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) {
            fragment.viewModel.updateNote("", fragment.workoutExerciseModel.workoutExercise)
            (fragment.binding.sectionD as TextView).text = ""
            fragment.binding.appBar.visibility = View.GONE
        }
    }
}
