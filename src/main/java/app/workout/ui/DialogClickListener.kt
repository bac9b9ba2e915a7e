/*
 * Turns a click into one of nine numbered actions, plus a fallback, on an
 * EditExerciseHistoryFragment, chosen by the action code fixed at construction, so one listener
 * class can serve several buttons. The actions close the dialog, change its type selection, open a
 * date picker, or step the series count down or up, with the upward step limited for users who are
 * not pro.
 */
package app.workout.ui

import android.content.Intent
import android.view.View
import app.pickers.SingleDatePickerDialog
import app.bmi2.DateSelectedListener
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import java.util.Calendar
import java.util.Locale

class DialogClickListener(val dialog: EditExerciseHistoryFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.action) {
            0 -> dialog.dismiss()
            1 -> dialog.updateTypeSelection(2,-1)
            2 -> dialog.updateTypeSelection(3, -1)
            // Actions 3 and 4 keep the current type and pass only a new second argument, 0 or 1.
            3 -> dialog.updateTypeSelection(dialog.currentType,  0)

            4 -> dialog.updateTypeSelection(dialog.currentType,1)
            5 -> {
                val initialDate = dialog.exercicio.date
                val minDate = Calendar.getInstance(Locale.getDefault()).time
                val datePicker = SingleDatePickerDialog(dialog.getString(R.string.item_history_date_label), initialDate)
                datePicker.show(dialog.getChildFragmentManager(), datePicker.getTag())
                datePicker.setOnDatePicked(DateSelectedListener(dialog, minDate, datePicker, 4))
            }

            6 -> {
                val seriesCount = dialog.seriesCount
                // The count never drops below 1: at 1 the click does nothing.
                if (seriesCount > 1) {
                    dialog.setSeriesCount(seriesCount - 1)
                }
            }

            7 -> {
                if (dialog.isPro) {
                    dialog.setSeriesCount(dialog.seriesCount + 1)
                } else {
                    val seriesCount2 = dialog.seriesCount + 1
                    // Without pro the count stops at 5: at 5 a click gives 6, so the sales landing
                    // page opens instead.
                    if (seriesCount2 <= 5) {
                        dialog.setSeriesCount(seriesCount2)
                    } else {
                        val context = dialog.getContext()
                        dialog.startActivity(Intent(context, LandingPageActivity::class.java))
                    }
                }
            }

            8 -> dialog.updateTypeSelection(0, -1)

            else -> dialog.updateTypeSelection(1, 0)
        }
    }
}
