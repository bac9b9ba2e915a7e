/*
 * Handles clicks in the edit-exercise dialog through one View.OnClickListener whose actionId, set
 * at construction, picks the branch. Most branches first hide the keyboard and clear focus. They
 * then toggle a popup, open a dialog with a callback object tagged by a numeric code, or call into
 * the view model. Any id other than 0 to 8 adds a series.
 */
package app.editexercise

import android.view.View
import app.exercise.ui.TimePickerDialog
import app.holder2.TaggedWrapper
import app.muscle.NoteDialogFragment
import app.exercise.ui.TimePickerCallback
import app.ui.dialogs.RemoveExerciseDialog

class ExerciseClickListener(
    val fragment: EditWorkoutExerciseDialog,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(fragment) {
            when (actionId) {
                0 -> {
                    hideKeyboardAndClearFocus()
                }

                // The remove dialog receives its callback through the stateHolder property rather
                // than a constructor argument, and it is shown on childFragmentManager under the
                // tag REMOVE_DIALOG.
                1 -> {
                    val callback = TaggedWrapper(this, 26)
                    RemoveExerciseDialog().apply {
                        stateHolder = callback
                    }.show(
                        childFragmentManager,
                        "REMOVE_DIALOG"
                    )
                }

                2 -> {
                    hideKeyboardAndClearFocus()
                    // The popup's isShowing flag drives the toggle: one click opens the popup and
                    // sets the arrow up, and the next click dismisses it and sets the arrow down.
                    if (!exerciseTypePopup.isShowing) {
                        exerciseTypePopup.show()
                        val res =
                            com.galdeVik.pedro.gymWorkoutPlan.R.drawable.arrow_up
                        binding.imageLeft.setImageResource(res)
                    } else {
                        exerciseTypePopup.dismiss()
                        val res =
                            com.galdeVik.pedro.gymWorkoutPlan.R.drawable.arrow_down
                        binding.imageLeft.setImageResource(res)
                    }
                }

                3 -> {
                    hideKeyboardAndClearFocus()
                    // This is the same toggle as for the exercise-type popup, applied to the time
                    // metric popup and the right-hand arrow.
                    if (!timeMetricPopup.isShowing) {
                        timeMetricPopup.show()
                        val res =
                            com.galdeVik.pedro.gymWorkoutPlan.R.drawable.arrow_up
                        binding.imageRight.setImageResource(
                            res
                        )
                    } else {
                        timeMetricPopup.dismiss()
                        val res =
                            com.galdeVik.pedro.gymWorkoutPlan.R.drawable.arrow_down
                        binding.imageRight.setImageResource(res)
                    }
                }

                4 -> {
                    dismiss()
                }

                5 -> {
                    viewModel.showExerciseInfo()
                    hideKeyboardAndClearFocus()
                }

                6 -> {
                    hideKeyboardAndClearFocus()
                    val callback = TimePickerCallback(this, 3)
                    TimePickerDialog(callback)
                        .show(childFragmentManager, "TimePickerDialog")
                }

                7// create a new note
                -> {
                    hideKeyboardAndClearFocus()
                    // The note dialog is shown on parentFragmentManager, while the other dialogs
                    // here use childFragmentManager.
                    val callback = ExerciseDetailCallback(
                        this,
                        5
                    )
                    NoteDialogFragment(callback).show(
                        parentFragmentManager,
                        "CreateNoteDialog"
                    )
                    hideKeyboardAndClearFocus()
                }

                8 -> {
                    // Passes ExerciseAction 11 to the editor; when that action runs, it calls
                    // openNoteEditor again with DependencyFactory(24).
                    openNoteEditor(ExerciseAction(this, 11))
                    hideKeyboardAndClearFocus()
                }

                else -> {
                    viewModel.addSeries()
                }
            }
        }
    }
}
