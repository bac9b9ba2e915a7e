/*
 * Handles a click on a finish-workout dialog control. Action 0 only dismisses the dialog; any
 * other action checks whether the user may change the workout date. Access is granted when the
 * stored activation timestamp is still in the future, a lifetime or PRO flag is set, or the remote
 * config lock key is false. In that case a single-date picker opens on the workout's current date
 * and a DateSelectedListener handles the pick; otherwise the landing page activity starts.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import app.bmi2.DateSelectedListener
import app.pickers.SingleDatePickerDialog
import app.util6.WorkoutUtils
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import java.util.Calendar
import java.util.Locale

class UpgradeClickListener(
    private val dialog: FinishWorkoutFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?){
        when (action) {
            0 -> {
                dialog.dismiss()
                return
            }
            else -> {
                // The non-null assertion throws if the fragment is no longer attached when the
                // click arrives.
                val context = dialog.context!!
                val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

                // Pro users, or everyone while the lock is off, may change the date; others see the landing page
                if(Calendar.getInstance().timeInMillis < WorkoutUtils.readLongPref(
                        context,
                        0,
                        "data_codigo_ativacao",
                        -1L
                    ) || sharedPref.getBoolean("isLifetimePro", false) || sharedPref.getBoolean("isPRO", false) || !dialog.remoteConfig.getBoolean(
                        "change_workout_date_lock_key")) {

                    val oldDate: Long = dialog.workoutDate

                    // The current moment, not the old workout date, is what the listener receives,
                    // together with the picker and the code 10.
                    val date = Calendar.getInstance(Locale.getDefault()).time

                    val datePicker = SingleDatePickerDialog(
                        dialog.getString(R.string.tap_date_to_correct),
                        oldDate
                    )
                    datePicker.show(dialog.childFragmentManager, datePicker.tag)

                    val dateSelectedListener =
                        DateSelectedListener(dialog, date, datePicker, 10)
                    datePicker.onDatePicked = (dateSelectedListener)
                }else{
                    val intent = Intent(dialog.context, LandingPageActivity::class.java)
                    dialog.startActivity(intent)
                }
            }
        }
    }
}
