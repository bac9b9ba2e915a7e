/*
 * Handles a click in two ways, chosen by the fixed actionType. Action 0 triggers the activity's
 * back dispatch, and any other value opens a single-date picker. The picker is seeded with the
 * date already held in the fragment's braraVik.
 */
package app.ui

import android.view.View
import app.bmi2.DateSelectedListener
import app.pickers.SingleDatePickerDialog
import com.galdeVik.pedro.gymWorkoutPlan.R
import java.util.Calendar
import java.util.Locale

class ActionClickListener(val fragment: AddWorkoutDetailsFragment,val actionType: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionType){
            // Only 0 means back; negative or other values fall through to the date picker.
            0->{ onBackPressed(fragment)  }
            else->{ showDatePicker(fragment)  }
        }
    }

    private fun onBackPressed(fragment: AddWorkoutDetailsFragment){
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun showDatePicker(fragment: AddWorkoutDetailsFragment){
        val today = Calendar.getInstance(Locale.getDefault()).time
        val newDate = fragment.braraVik.date

        SingleDatePickerDialog(
            title = fragment.getString(R.string.choose_date),
            defaultDate = newDate
        ).also {
            it.show(fragment.childFragmentManager, it.tag)
            // Set right after show(), whose commit runs later, so it is in place before a date can
            // be picked.
            it.onDatePicked = DateSelectedListener(
                    fragment,today,it,3)
        }
    }
}
