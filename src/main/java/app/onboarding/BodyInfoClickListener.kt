/*
 * Handles clicks on the body-info onboarding screen, with the constructor's caseId choosing the
 * action. Cases 0 and 1 set the unit type to imperial through the fragment's view model, and case
 * 6 and any other id set it to metric. Case 2 opens a birth-date picker. Cases 3 to 5 open a
 * number picker whose unit key, numbers and starting value depend on the fragment's current
 * unitSystem. Results come back through DateSelectedListener or DoublePickerCallback, each built
 * with the fragment and a numeric id.
 */
package app.onboarding

import android.view.View
import app.bmi2.DateSelectedListener
import app.locale.PlatformHelper
import app.pickers.SingleDatePickerDialog
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.BodyInfoFragment
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BodyInfoClickListener(private val fragment: BodyInfoFragment, private val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> fragment.viewModel.setUnitType("UNITY_IMPERIAL")
            1 -> fragment.viewModel.setUnitType("UNITY_IMPERIAL")
            2 -> {
                // Today is read once, when the click happens, and handed to the listener, so the
                // listener gets the moment of the click rather than the moment of the pick.
                val today: Date = Calendar.getInstance(Locale.getDefault()).time
                // The starting date is the profile's bornDate, or null while the profile LiveData
                // holds no value.
                val dialog = SingleDatePickerDialog(
                    fragment.getString(R.string.date_born_label),
                    fragment.viewModel.userProfile.getValue()?.bornDate,
                )
                dialog.onDatePicked = DateSelectedListener(today, fragment, dialog, 9)
                dialog.show(fragment.childFragmentManager, dialog.tag)
            }
            3 -> {
                // A detached fragment has no activity, so the click does nothing; the same holds
                // in cases 4 and 5, and also when unitSystem matches neither string.
                val activity = fragment.activity ?: return
                if (fragment.unitSystem == "UNITY_IMPERIAL") {
                    // -1.0 marks a value not yet chosen; it is overwritten with a default before
                    // the dialog opens, so the field keeps that default even if no value is
                    // picked.
                    if (fragment.hipCm == -1.0) fragment.hipCm = 130.0
                    // In imperial mode the starting value comes from hipCm and the callback id is
                    // 4; the metric branch below reads waistCm and uses id 5.
                    val dialog = PlatformHelper.newNumberPickerDialogDefault(
                        DoublePickerCallback(fragment, 4),
                        "WEIGHT_LB",
                        440,
                        66,
                        fragment.hipCm,
                        fragment.getString(R.string.measure_body_waist_dialog),
                        64,
                    )
                    dialog.show(activity.supportFragmentManager, "DoublePickerDialog")
                } else if (fragment.unitSystem == "UNITY_METRICO") {
                    if (fragment.waistCm == -1.0) fragment.waistCm = 60.5
                    val dialog = PlatformHelper.newNumberPickerDialogDefault(
                        DoublePickerCallback(fragment, 5),
                        "WEIGHT_KG",
                        200,
                        5,
                        fragment.waistCm,
                        fragment.getString(R.string.measure_body_waist_dialog),
                        64,
                    )
                    dialog.show(activity.supportFragmentManager, "DoublePickerDialog")
                }
            }
            4 -> {
                val activity = fragment.activity ?: return
                if (fragment.unitSystem == "UNITY_IMPERIAL") {
                    if (fragment.armCm == -1.0) fragment.armCm = 4.0
                    // Only this branch calls newNumberPickerDialog instead of the Default variant,
                    // and it passes ageYears where the others pass 64; it starts from armCm (4.0
                    // when unset) with callback id 0.
                    val dialog = PlatformHelper.newNumberPickerDialog(
                        DoublePickerCallback(fragment, 0),
                        "MEASURE_FT_IN",
                        8,
                        0,
                        fragment.armCm,
                        fragment.getString(R.string.measure_body_arm_dialog),
                        fragment.ageYears,
                    )
                    dialog.show(activity.supportFragmentManager, "DoublePickerDialog")
                } else if (fragment.unitSystem == "UNITY_METRICO") {
                    // Metric arm input starts from chestCm, set to 170.0 when unset, and uses
                    // callback id 1.
                    if (fragment.chestCm == -1.0) fragment.chestCm = 170.0
                    val dialog = PlatformHelper.newNumberPickerDialogDefault(
                        DoublePickerCallback(fragment, 1),
                        "HEIGHT_CM",
                        230,
                        130,
                        fragment.chestCm,
                        fragment.getString(R.string.measure_body_arm_dialog),
                        64,
                    )
                    dialog.show(activity.supportFragmentManager, "DoublePickerDialog")
                }
            }
            5 -> {
                val activity = fragment.activity ?: return
                if (fragment.unitSystem == "UNITY_IMPERIAL") {
                    // Case 5 reads heightCm in imperial mode (callback id 2) and weightKg in
                    // metric mode (callback id 3), each with its own default when unset.
                    if (fragment.heightCm == -1.0) fragment.heightCm = 130.0
                    val dialog = PlatformHelper.newNumberPickerDialogDefault(
                        DoublePickerCallback(fragment, 2),
                        "WEIGHT_LB",
                        440,
                        66,
                        fragment.heightCm,
                        fragment.getString(R.string.default_user_info_text),
                        64,
                    )
                    dialog.show(activity.supportFragmentManager, "DoublePickerDialog")
                } else if (fragment.unitSystem == "UNITY_METRICO") {
                    if (fragment.weightKg == -1.0) fragment.weightKg = 60.5
                    val dialog = PlatformHelper.newNumberPickerDialogDefault(
                        DoublePickerCallback(fragment, 3),
                        "WEIGHT_KG",
                        200,
                        5,
                        fragment.weightKg,
                        fragment.getString(R.string.default_user_info_text),
                        64,
                    )
                    dialog.show(activity.supportFragmentManager, "DoublePickerDialog")
                }
            }
            6 -> fragment.viewModel.setUnitType("UNITY_METRICO")
            else -> fragment.viewModel.setUnitType("UNITY_METRICO")
        }
    }
}
