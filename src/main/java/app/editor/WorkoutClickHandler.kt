/*
 * Serves the clickable views of EvroTixDialogFragment, chosen by type. 0 opens a date picker for
 * the starting time, 1 toggles whether every exercise is selected, and any other value dismisses
 * the fragment.
 */
package app.editor

import android.view.View
import app.bmi2.DateSelectedListener
import app.pickers.SingleDatePickerDialog
import com.galdeVik.pedro.gymWorkoutPlan.R
import java.util.Calendar
import java.util.Locale

class WorkoutClickHandler(val fragment: EvroTixDialogFragment, val type: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            0 -> {
                // The click moment is captured twice: as the Date passed to DateSelectedListener
                // as maxDate, and as the millis the picker opens on.
                val calendar = Calendar.getInstance(Locale.getDefault())
                val maxDate = calendar.time
                val startTime = System.currentTimeMillis()

                val datePicker = SingleDatePickerDialog(fragment.getString(R.string.choose_starting_time), startTime)
                datePicker.show(fragment.childFragmentManager, datePicker.tag)
                fragment.let {
                    datePicker.onDatePicked = DateSelectedListener(maxDate, it, datePicker, 1)
                }
            }
            1 -> {
                val dialogFragment = fragment
                val expanded = dialogFragment.expanded
                val exercises = dialogFragment.exercises

                // Flips expanded and rebuilds all items with the new value. Starting from true,
                // one tap leaves every item unselected with gray_50 text on a neutral_600 card,
                // and the next tap restores both.
                if (!expanded){
                    dialogFragment.expanded = true
                    dialogFragment.submitExercises(exercises, true)
                    dialogFragment.updateSelectionColors(dialogFragment.expanded)
                }else{
                    dialogFragment.expanded = false
                    dialogFragment.submitExercises(exercises, false)
                    dialogFragment.updateSelectionColors(dialogFragment.expanded)
                }
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
