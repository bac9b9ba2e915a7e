/*
 * A click listener whose `kind`, fixed at construction, picks one of eight actions on the exercise
 * editor fragment. The actions show exercise info, open a time picker, create or edit a note, add
 * a series, hide the keyboard, or toggle one of two option popups. Every branch acts through the
 * fragment's viewModel, binding, popups or fragment managers, and all but kind 4 hide the
 * keyboard.
 */
package app.workout.ui2

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.view.View
import app.exercise.ui.TimePickerDialog
import app.muscle.NoteDialogFragment
import app.muscle.NoteType
import Jf.A_2

class ClickActionListener(
    private val fragment: EditWorkoutExerciseFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Values 0 to 6 have their own branches; 7 and above, or any negative value, toggle the
        // time-metric popup.
        when (kind) {
            0 -> fragment.run {
                viewModel.showExerciseInfo()
                hideKeyboard()
            }

            1 -> fragment.run {
                hideKeyboard()
                // The time picker is attached to childFragmentManager, while the note dialog below
                // uses parentFragmentManager.
                TimePickerDialog(A_2(this, 4))
                    .show(childFragmentManager, "TimePickerDialog")
            }

            2 -> fragment.run {
                hideKeyboard()
                NoteDialogFragment(
                    noteType = NoteType.CREATE_NOTE,
                    onConfirm = ApplyClickListener(this, 5)
                ).show(parentFragmentManager, "CreateNoteDialog")
            }

            3 -> fragment.run {
                showEditNoteDialog(ConfirmClickListener(this, 5))
                hideKeyboard()
            }

            4 -> {
                fragment.viewModel.addSeries()
            }

            5 -> {
                fragment.hideKeyboard()
            }

            6 -> fragment.run {
                hideKeyboard()
                // The chevron follows the popup's state: up while it shows, down once it closes;
                // PopupDismissListener also resets it when the popup closes by other means.
                if (!exerciseTypePopup.isShowing) {
                    exerciseTypePopup.show()
                    binding.imageLeft.setImageResource(R.drawable.ic_chevron_up)
                } else {
                    exerciseTypePopup.dismiss()
                    binding.imageLeft.setImageResource(R.drawable.ic_chevron_down)
                }
            }

            else -> fragment.run {
                hideKeyboard()
                if (!timeMetricPopup.isShowing) {
                    timeMetricPopup.show()
                    binding.imageRight.setImageResource(R.drawable.ic_chevron_up)
                } else {
                    timeMetricPopup.dismiss()
                    binding.imageRight.setImageResource(R.drawable.ic_chevron_down)
                }
            }
        }
    }
}
