/*
 * Builds a two-wheel number dialog from its arguments bundle. onCreateDialog reads the limits,
 * default, title and picker type, then wraps the layout in a binding. It fills in a title from the
 * type when none was given and sets the DoublePicker's ranges, mode and unit for that type. It
 * then wires OK and Cancel to DialogButtonListener. OK reads binding and onValueSelected, so
 * callers must assign onValueSelected before the user can press OK.
 */
package app.pickers

import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.analytics.AppRatingPrompt
import app.components.NumberType
import com.bumptech.glide.e_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.DoublePicker

class NumberPickerDialog : DialogFragment() {

	/**
	 * Set only when arguments exist; without a bundle, the when blocks below throw
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var pickerType: String
	var maxInteger: Int = 0
	var minInteger: Int = 0
	var defaultValue = 0.0
	var title = ""
	/**
	 * Used only by MEASURE_FT_IN, as the integer argument to setNumberValue; every other type
	 * passes -1.
	 */
	var heightFtIn = 0

	/**
	 * Assigned in onCreateDialog and read by DialogButtonListener when OK is pressed.
	 */
	lateinit var binding: DialogNumberPickerBinding
	lateinit var onValueSelected: (integer: Int, fraction: Int) -> Unit

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// A missing key falls back to -1, -1.0 or "", so a bundle without "title" leads to the
		// default-title lookup below.
		arguments?.let {
			pickerType = it.getString("numberPickerType", "")
			maxInteger = it.getInt("maxInteger", -1)
			minInteger = it.getInt("minInteger", -1)
			defaultValue = it.getDouble("defaultValue", -1.0)
			title = it.getString("title", "")
			heightFtIn = it.getInt("heightFtIn", -1)
		}

		val context = activity ?: throw IllegalStateException("Activity cannot be null")

		// Inflated with no parent; the root must be a LinearLayout or the cast below throws
		// ClassCastException.
		val inflated = layoutInflater.inflate(R.layout.dialog_number_picker, null, false)
		// A null result is turned into a NullPointerException that names the missing picker
		// resource.
		val picker = e_2.o(inflated, R.id.picker) as DoublePicker?
			?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.picker)}")
		binding = DialogNumberPickerBinding(inflated as LinearLayout, picker)

		// Only replaces an empty title, and an unknown pickerType keeps it "". The lookup is
		// skipped if the fragment has no context.
		if (title == "") {
			this.context?.let {
				title = when (pickerType) {
					"MEASURE_CM" -> it.getString(R.string.label_measurement)
					"MEASURE_IN" -> it.getString(R.string.label_measurement)
					"MEASURE_MM" -> it.getString(R.string.label_measurement)
					"WEIGHT_KG" -> it.getString(R.string.label_weight)
					"WEIGHT_LB" -> it.getString(R.string.label_weight)
					"IMC_KG_M2" -> it.getString(R.string.label_imc)
					"FAT_RATE_PERCENT" -> it.getString(R.string.label_body_fat_rate)
					"MEASURE_FT_IN" -> it.getString(R.string.label_height)
					"HEIGHT_CM" -> it.getString(R.string.label_height)
					"IMC_LBS_IN2" -> it.getString(R.string.label_imc)
					else -> title
				}
			}
		}


		// Each branch sets the ranges and number type before setNumberValue. An unknown pickerType
		// matches no branch, so the picker keeps its layout defaults.
		with(binding.picker) {
			when (pickerType) {
				"MEASURE_CM" -> {
					maxFractionValue = 9
					minFractionValue = 0
					maxIntegerValue = maxInteger
					minIntegerValue = minInteger
					numberType = NumberType.FRACTION
					setUnityText(R.string.unity_cm)
					setNumberValue(-1, defaultValue)
				}

				"MEASURE_IN" -> {
					maxFractionValue = 9
					minFractionValue = 0
					maxIntegerValue = maxInteger
					minIntegerValue = minInteger
					numberType = NumberType.FRACTION
					setUnityText(R.string.unity_in)
					setNumberValue(-1, defaultValue)

				}

				"MEASURE_FT_IN" -> {
					// Fraction wheel runs 0..11 here, not the 0..9 used by most other types.
					maxFractionValue = 11
					minFractionValue = 0
					maxIntegerValue = maxInteger
					minIntegerValue = minInteger
					numberType = NumberType.FRACTION
					setUnityText(R.string.unity_in)
					resetSeparatorText()
					setNumberValue(heightFtIn, defaultValue)
				}

				"MEASURE_MM" -> {
					// Sets no fraction range and uses integer mode.
					maxIntegerValue = maxInteger
					minIntegerValue = minInteger
					numberType = NumberType.INTEGER
					setUnityText(R.string.unity_mm)
					setNumberValue(-1, defaultValue)
				}

				"WEIGHT_KG" -> {
					maxFractionValue = 9
					minFractionValue = 0
					maxIntegerValue = maxInteger
					minIntegerValue = minInteger
					numberType = NumberType.FRACTION
					setUnityText(R.string.unity_kg)
					setNumberValue(-1, defaultValue)
				}

				"WEIGHT_LB" -> {
					maxFractionValue = 9
					minFractionValue = 0
					// Integer mode, even though a 0..9 fraction range is set as well.
					numberType = NumberType.INTEGER
					maxIntegerValue = maxInteger
					minIntegerValue = minInteger
					setUnityText(R.string.unity_lbs)
					setNumberValue(-1, defaultValue)
				}

				"IMC_KG_M2" -> {
					maxFractionValue = 9
					minFractionValue = 0
					maxIntegerValue = maxInteger
					minIntegerValue = minInteger
					numberType = NumberType.FRACTION
					setUnityText(R.string.unity_kg_m2)
					setNumberValue(-1, defaultValue)
				}

				"FAT_RATE_PERCENT" -> {
					maxFractionValue = 9
					minFractionValue = 0
					maxIntegerValue = maxInteger
					minIntegerValue = minInteger
					numberType = NumberType.FRACTION
					setUnityText(R.string.unity_percentage)
					setNumberValue(-1, defaultValue)
				}

				"HEIGHT_CM" -> {
					maxFractionValue = 9
					minFractionValue = 0
					maxIntegerValue = maxInteger
					minIntegerValue = minInteger
					// Integer mode, even though a 0..9 fraction range is set as well.
					numberType = NumberType.INTEGER
					setUnityText(R.string.unity_cm)
					setNumberValue(-1, defaultValue)
				}

				"IMC_LBS_IN2" -> {
					maxFractionValue = 9
					minFractionValue = 0
					maxIntegerValue = maxInteger
					minIntegerValue = minInteger
					// Sets no unit text, so the picker keeps whatever unit its layout shows.
					numberType = NumberType.FRACTION
					setNumberValue(-1, defaultValue)
				}
			}
		}


		// Type 0 sends the values to the callback; type 1 dismisses.
		val positiveButtonListener = DialogButtonListener(this, 0)
		val negativeButtonListener = DialogButtonListener(this, 1)
		val builder = MaterialAlertDialogBuilder(context, R.style.App_CustomAlertDialog)
		builder.setView(binding.root)
		builder.setTitle(title)
		builder.setPositiveButton(R.string.label_ok, positiveButtonListener)
		builder.setNegativeButton(R.string.label_cancel, negativeButtonListener)


		return builder.create()
	}

}
