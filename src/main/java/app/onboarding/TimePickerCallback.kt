package app.onboarding

import android.view.View
import app.workout.ui3.TagHourModel
import com.google.android.material.timepicker.MaterialTimePicker
import java.util.Calendar
import java.util.Locale

/**
 * Confirm button of the per-day time picker in the workout time step: stores today's date at the
 * picked hour and minute as the workout time of the row's day.
 */
class TimePickerCallback(
    val fragment: WorkoutTimeFragment,
    val model: TagHourModel,
    val dialog: MaterialTimePicker,
    val is24Hour: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectedHour = Calendar.getInstance(Locale.getDefault()).apply {
            set(Calendar.HOUR_OF_DAY, dialog.hour)
            set(Calendar.MINUTE, dialog.minute)
        }
        fragment.updateWorkoutTime(selectedHour.timeInMillis, model.tag)
    }
}
