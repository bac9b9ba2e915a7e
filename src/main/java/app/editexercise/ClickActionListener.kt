/*
 * Turns a tap in the exercise edit dialog into one operation on that dialog, chosen by the integer
 * action it was built with. The operations are adding a series, toggling one of two popups
 * together with its arrow icon, closing the dialog, showing exercise info, or opening a time
 * picker or note dialog. Most branches hide the keyboard and clear focus as part of the tap.
 */
package app.editexercise

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.view.View
import app.exercise.ui.TimePickerCallback
import app.exercise.ui.TimePickerDialog
import app.muscle.NoteDialogFragment

class ClickActionListener(
    private val fragment: EditWorkoutExerciseDialog,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any action value outside 0 to 7 falls through to the else branch, which opens the
        // edit-note dialog.
        when (action) {
            0 -> fragment.viewModel.addSeries()
            1 -> fragment.hideKeyboardAndClearFocus()
            2 -> {
                fragment.hideKeyboardAndClearFocus()
                // Toggles on the popup's current isShowing state; the right-hand arrow points down
                // while the popup is open and up once it is dismissed.
                if (!fragment.timeMetricPopup.isShowing) {
                    fragment.timeMetricPopup.show()
                    fragment.binding.imageRight.setImageResource(R.drawable.ic_arrow_down)
                } else {
                    fragment.timeMetricPopup.dismiss()
                    fragment.binding.imageRight.setImageResource(R.drawable.ic_arrow_up)
                }
            }
            3 -> {
                fragment.hideKeyboardAndClearFocus()
                // Same toggle for the exercise-type popup, using the left-hand arrow.
                if (!fragment.exerciseTypePopup.isShowing) {
                    fragment.exerciseTypePopup.show()
                    fragment.binding.imageLeft.setImageResource(R.drawable.ic_arrow_down)
                } else {
                    fragment.exerciseTypePopup.dismiss()
                    fragment.binding.imageLeft.setImageResource(R.drawable.ic_arrow_up)
                }
            }
            4 -> fragment.dismiss()
            5 -> {
                fragment.viewModel.showExerciseInfo()
                fragment.hideKeyboardAndClearFocus()
            }
            6 -> {
                fragment.hideKeyboardAndClearFocus()
                // The time picker is attached to this dialog's child fragment manager and gets a
                // callback built with the fragment and 2.
                TimePickerDialog(
                    TimePickerCallback(fragment, 2)
                ).show(fragment.childFragmentManager, "TimePickerDialog")
            }
            7 -> {
                fragment.hideKeyboardAndClearFocus()
                // Unlike the time picker, the note dialog goes on the parent fragment manager,
                // with an ExerciseEditCallback built with 4.
                NoteDialogFragment(
                    ExerciseEditCallback(fragment, 4)
                ).show(fragment.parentFragmentManager, "CreateNoteDialog")
                fragment.hideKeyboardAndClearFocus()
            }
            else -> {
                fragment.showEditNoteDialog(StepAction(fragment, 8))
                fragment.hideKeyboardAndClearFocus()
            }
        }
    }
}
