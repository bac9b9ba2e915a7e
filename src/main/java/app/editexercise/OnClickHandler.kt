/*
 * Handles clicks in the historic exercise edit dialog, with the action chosen by the kind fixed at
 * construction. Kinds 1 and 2 open or close the exercise-type and time-metric popups and flip
 * their arrow icons. Kinds 3 and 4 open the note dialogs, and kind 6 only hides the keyboard. Kind
 * 5 appends a series to the view model's seriesState; for a non-premium exercise that already has
 * five series it posts an event instead. Any kind above 6 opens a date picker seeded with the
 * finished exercise's date.
 */
package app.editexercise

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import app.bmi2.DateSelectedListener
import app.muscle.NoteDialogFragment
import app.pickers.SingleDatePickerDialog
import app.exercise2.SeriesUiStateHistoric
import app.exercise2.SuccessResult
import app.workout3.SeriesExerciseModel
import java.util.Calendar
import java.util.Locale
import java.util.UUID

class OnClickHandler(
    private val fragment: EditExerciseHistoricDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                fragment.dismiss()
            }

            1 -> {
                fragment.hideKeyboard()
                // The popup's own isShowing flag decides the direction; the arrow points up while
                // it is open and down while it is closed.
                if (!fragment.exerciseTypePopup.isShowing) {
                    fragment.exerciseTypePopup.show()
                    fragment.binding.axisPanel.setImageResource(R.drawable.outline_keyboard_arrow_up_24)
                } else {
                    fragment.exerciseTypePopup.dismiss()
                    fragment.binding.axisPanel.setImageResource(R.drawable.outline_keyboard_arrow_down_24)
                }
            }

            2 -> {
                fragment.hideKeyboard()
                if (!fragment.timeMetricPopup.isShowing) {
                    fragment.timeMetricPopup.show()
                    fragment.binding.summaryFour.setImageResource(R.drawable.outline_keyboard_arrow_up_24)
                } else {
                    fragment.timeMetricPopup.dismiss()
                    fragment.binding.summaryFour.setImageResource(R.drawable.outline_keyboard_arrow_down_24)
                }

            }

            3 -> {
                fragment.hideKeyboard()
                // The note entered in the new dialog goes to ExerciseInfoCallback with kind 2, and
                // the dialog is shown on the parent fragment manager.
                val callback = ExerciseInfoCallback(fragment, 2)
                val noteDialog = NoteDialogFragment(callback)
                noteDialog.show(fragment.parentFragmentManager, "CreateNoteDialog")
                fragment.hideKeyboard()
            }

            4 -> {
                // The fragment's edit-note dialog is given an ActionCallback with kind 2 to
                // receive its result.
                val callback = ActionCallback(fragment, 2)
                fragment.showEditNoteDialog(callback)
                fragment.hideKeyboard()
            }

            5 -> {
                // Falls back to an empty SeriesUiStateHistoric when no state has been posted yet,
                // so the first tap starts the list.
                val seriesListHolder = fragment.viewModel.seriesState.value ?: SeriesUiStateHistoric()
                val seriesList = seriesListHolder.seriesList.toMutableList()
                val exercise = fragment.viewModel.exerciseEdit.value
                // Users without premium can add at most five series
                if (exercise != null && !exercise.isPremium && seriesList.size >= 5) {
                    // At the limit no series is added; the SuccessResult singleton is posted to
                    // events instead. If exerciseEdit is null the limit is not checked at all.
                    val result = SuccessResult.INSTANCE
                    fragment.viewModel.events.value = result
                } else {
                    val last = seriesList.lastOrNull()
                    // The new series copies value1 and value2 from the last one, or starts at 0f
                    // and 0f when the list is empty; after (20f, 10f) the next is also (20f, 10f),
                    // with a fresh UUID.
                    val series = last?.workoutExerciseSeries ?: WorkoutExerciseSerie(0f, 0f)
                    val id = UUID.randomUUID().toString()
                    val newSerie = WorkoutExerciseSerie(series.value1, series.value2)
                    val type = fragment.viewModel.exerciseEdit.value?.exerciseType ?: 0
                    // The position is the size before the add, so with three series the new one
                    // gets 3, its zero-based index.
                    val model = SeriesExerciseModel(id, newSerie, type, seriesList.size)
                    seriesList.add(model)
                    // The state is replaced with a copy that holds the new list, so the series
                    // list is posted as a new value.
                    fragment.viewModel.seriesState.value = seriesListHolder.copy(seriesList = seriesList)
                }
            }

            6 -> {
                fragment.hideKeyboard()
            }

            else -> {
                // Reached for every kind above 6.
                val exercise = fragment.finishedExercise
                val previousDate = exercise.date
                val calendar = Calendar.getInstance(
                    Locale.getDefault()
                )
                // The time of the click is taken here and passed to the listener along with the
                // fragment and the picker.
                val currentTime = calendar.time
                val datePicker =
                    SingleDatePickerDialog(fragment.getString(R.string.start_date), previousDate)
                datePicker.show(fragment.childFragmentManager, datePicker.tag)
                // The listener is assigned after show, and DateSelectedListener's behaviour is
                // selected by kind 5.
                datePicker.onDatePicked = DateSelectedListener(
                    currentTime,
                    fragment,
                    datePicker,
                    5
                )
            }
        }
    }
}
