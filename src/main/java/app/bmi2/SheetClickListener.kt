/*
 * Click handler for MyBodyEditFragment in which the integer action chooses what a click does:
 * dismiss the sheet, open the gallery or ask for permissions, pick a date, toggle one of three
 * expandable sections, or open a weight picker. Everything runs inside with(sheet), so itemList,
 * selectedDate, ratio, weight and binding are the fragment's own state, read and written in place.
 * Results from the dialogs come back through DatePickedCallback and ApplyClickListener, which
 * receive the same sheet.
 */
package app.bmi2

import android.view.View
import app.locale.PlatformHelper
import app.pickers.SingleDatePickerDialog
import com.galdeVik.pedro.gymWorkoutPlan.R
import java.util.Calendar
import java.util.Locale

/**
 * One instance is made per clickable view; the view's role is fixed at construction by action.
 */
class SheetClickListener(val sheet: MyBodyEditFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        with(sheet) {
            when (action) {
                0 -> sheet.dismiss()
                1 -> {
                    if (itemList.size > 0) {
                        // With items present, lanvoNia must be set or !! throws.
                        viewModel.openPhotoGallery(lanvoNia?.id!!)
                    } else {
                        // An empty itemList sends the click into the permission flow instead,
                        // passing the fragment's current camera and storage flags.
                        permissionsClass.requestPermissions(
                            hasCameraPermission,
                            hasStorageReadPermission
                        )
                    }
                }
                2 -> {
                    val startDate = selectedDate
                    // Today's date is captured at click time and handed to the callback, together
                    // with the picker itself and mode 0.
                    val todayDate = Calendar.getInstance(Locale.getDefault()).time
                    val datePicker = SingleDatePickerDialog(
                        getString(R.string.date_picker_ok_label),
                        startDate
                    )
                    datePicker.show(childFragmentManager, datePicker.tag)

                    datePicker.onDatePicked = DatePickedCallback(todayDate, sheet, datePicker, 0)
                    //end date picker
                }
                // Actions 3 to 5 open one section and close the others
                3 -> {
                    // Clicking a section that is already open only collapses it and leaves the
                    // other two as they are; opening it collapses both others and rotates their
                    // arrows back.
                    if (binding.expandableMain.isExpanded) {
                        rotateArrow(binding.imageViewArrowUpAndDown, false)
                        binding.expandableMain.isExpanded = false
                    } else {
                        binding.expandableMain.isExpanded = true
                        binding.expandableMeasurement.isExpanded = false
                        binding.expandableAdvanced.isExpanded = false

                        rotateArrow(binding.imageViewArrowUpAndDown, true)
                        rotateArrow(binding.imageViewArrowUpAndDownMeasurement, false)
                        rotateArrow(binding.imageViewArrowUpAndDownAdvanced, false)
                    }
                }
                4 -> {
                    if (binding.expandableMeasurement.isExpanded) {
                        binding.expandableMeasurement.isExpanded = false
                        rotateArrow(binding.imageViewArrowUpAndDownMeasurement, false)
                    } else {
                        binding.expandableMain.isExpanded = false
                        binding.expandableMeasurement.isExpanded = true
                        binding.expandableAdvanced.isExpanded = false

                        rotateArrow(binding.imageViewArrowUpAndDown, false)
                        rotateArrow(binding.imageViewArrowUpAndDownMeasurement, true)
                        rotateArrow(binding.imageViewArrowUpAndDownAdvanced, false)
                    }
                }
                5 -> {
                    if (binding.expandableAdvanced.isExpanded) {
                        binding.expandableAdvanced.isExpanded = false
                        rotateArrow(binding.imageViewArrowUpAndDownAdvanced, false)
                    } else {
                        binding.expandableMain.isExpanded = false
                        binding.expandableMeasurement.isExpanded = false
                        binding.expandableAdvanced.isExpanded = true

                        rotateArrow(binding.imageViewArrowUpAndDown, false)
                        rotateArrow(binding.imageViewArrowUpAndDownMeasurement, false)
                        rotateArrow(binding.imageViewArrowUpAndDownAdvanced, true)
                    }
                }
                else -> {
                    // Any action outside 0 to 5, negative values included, opens the weight
                    // picker.
                    val currentRatio = ratio
                    val hostActivity = activity
                    // With the fragment detached from its activity there is no fragment manager,
                    // so the click does nothing.
                    if (hostActivity != null) {
                        // Only the exact string "UNITY_IMPERIAL" selects pounds; every other
                        // selectedValue falls to the kilogram branch.
                        if (selectedValue == "UNITY_IMPERIAL") {
                            // A ratio of -1f gives the default 130; otherwise it is rounded to one
                            // decimal, e.g. 72.46 becomes 724.6, rounds to 725 and yields 72.5.
                            if (currentRatio == -1f) weight =
                                130.toDouble() else weight = Math.round(currentRatio * 10.0) / 10.0
                            // Both branches call the same factory and differ only in listener mode
                            // (0 for pounds, 1 for kilograms), the unit key and the two integer
                            // arguments.
                            PlatformHelper.newNumberPickerDialogDefault(
                                ApplyClickListener(sheet, 0),
                                "WEIGHT_LB",
                                440,
                                66,
                                weight
                            )
                                .show(hostActivity.supportFragmentManager,
                                    "DoublePickerDialog")

                        } else {
                            // Same rounding as the pound branch, with 60.5 as the default when
                            // ratio is -1f.
                            if (currentRatio == -1f) weight =
                                60.5.toDouble() else weight = Math.round(currentRatio * 10.0) / 10.0
                            PlatformHelper.newNumberPickerDialogDefault(
                                ApplyClickListener(sheet, 1),
                                "WEIGHT_KG",
                                200,
                                5,
                                weight
                            )
                                .show(hostActivity.supportFragmentManager,
                                    "DoublePickerDialog")

                        }
                    }
                }
            }
        }
    }
}
