/*
 * Shows a wheel date picker in an alert dialog and reports the chosen date through onDatePicked
 * when OK is pressed. The constructor fixes the starting date, and DateSelectionListener keeps
 * selectedDate in step with the wheels. onCreateDialog reorders the wheels for month-first
 * locales, widens the separators and sizes the window. onResume attaches the OK handler, because
 * the button exists only once the dialog is shown.
 */
package app.pickers

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.editor.SwitchDelegate
import app.ui.dialogs.DismissClickListener
import com.bumptech.glide.e_2
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.github.florent37.singledateandtimepicker.widget.WheelDayOfMonthPicker
import com.github.florent37.singledateandtimepicker.widget.WheelMonthPicker
import com.github.florent37.singledateandtimepicker.widget.WheelYearPicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SingleDatePickerDialog(private val title: String?, private val defaultDate: Long?) :
	DialogFragment() {

	/**
	 * With no arguments, the title view is hidden and the start date falls back to 1 January 2000.
	 */
	constructor() : this(null, null)

	/**
	 * Captured when the fragment is constructed, so dates after that moment cannot be picked.
	 */
	private val maxDate = Calendar.getInstance(Locale.getDefault()).time
	/**
	 * Starts at the default date and is overwritten by DateSelectionListener on every wheel
	 * change.
	 */
	var selectedDate: Date
	/**
	 * When null, OK only dismisses the dialog.
	 */
	var onDatePicked: ((date: Date) -> Unit)? = null
	// The call app.workout.ui.DialogClickListener (kind 5) hands the callback by.
	@JvmName("assignOnDatePicked")
	fun setOnDatePicked(callback: (date: Date) -> Unit) {
		onDatePicked = callback
	}
	// The name app.ui.actions.ClickDispatcher (kind 22) reads the callback by.
	var onDateSelected: ((date: Date) -> Unit)?
		get() = onDatePicked
		set(value) { onDatePicked = value }
	/**
	 * True when 'M' comes before 'd' in the locale's best day-month pattern; for "MM/dd" that is 0
	 * < 3.
	 */
	private val monthFirst =
		DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMM").let { it.indexOf('M') < it.indexOf('d') }
	private val defaultDateMillis: Long

	init {
		// A null, zero or negative date falls back to 1 January 2000. Hour and minute stay at the
		// current time of day, because only year, month and day are set.
		defaultDateMillis = if ((defaultDate != null) && (defaultDate > 0)) {
			defaultDate
		} else {
			Calendar.getInstance(Locale.getDefault()).apply {
				set(Calendar.YEAR, 2000)
				set(Calendar.MONTH, Calendar.JANUARY)
				set(Calendar.DAY_OF_MONTH, 1)
			}.timeInMillis
		}
		selectedDate = Date(defaultDateMillis)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Despite the name, this holds the inflated root view, which must be a LinearLayoutCompat
		// for the cast below.
		val inflater = layoutInflater.inflate(R.layout.dialog_date_picker, null, false)
		val picker = e_2.o(inflater, R.id.date_picker) as SingleDateAndTimePicker?
			?: throw NullPointerException("Missing required view with ID: ${inflater.resources.getResourceName(R.id.date_picker)}")
		val titleDatePickerDialog = e_2.o(inflater, R.id.title) as MaterialTextView?
			?: throw NullPointerException("Missing required view with ID: ${inflater.resources.getResourceName(R.id.title)}")

		val binding = SwitchDelegate(inflater as LinearLayoutCompat, picker, titleDatePickerDialog)

		// Only null hides the title view; an empty string is still shown, as blank text.
		if (title != null) {
			titleDatePickerDialog.text = title
		} else {
			titleDatePickerDialog.visibility = View.GONE
		}

		picker.setDefaultDate(Date(defaultDateMillis))
		picker.setBackgroundColor(
			ContextCompat.getColor(requireContext(), R.color.bg_color)
		)
		picker.setMaxDate(maxDate)
		picker.apply {
			// Put the month wheel before the day wheel
			if (monthFirst) {
				// Clearing the parent drops any other children, so all three wheels must share
				// that LinearLayout.
				val monthPicker = findViewById<WheelMonthPicker>(R.id.month)
				val dayPicker = findViewById<WheelDayOfMonthPicker>(R.id.day)
				val yearPicker = findViewById<WheelYearPicker>(R.id.year)
				(dayPicker.parent as LinearLayout).apply {
					removeAllViews()
					addView(monthPicker)
					addView(dayPicker)
					addView(yearPicker)
				}
			}

			val separator1: View = findViewById(R.id.separator1)
			val separator2: View = findViewById(R.id.separator2)

			// Converts 20dp to pixels; at density 2 this gives 40.
			val marginInPixels = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				20f,
				resources.displayMetrics
			).toInt()

			(listOf(separator1, separator2)).forEach { separator ->
				val layoutParams = separator.layoutParams as RelativeLayout.LayoutParams
				// Replaces only the left and right margins and keeps the top and bottom ones.
				layoutParams.setMargins(
					marginInPixels,
					layoutParams.topMargin,
					marginInPixels,
					layoutParams.bottomMargin
				)
				separator.layoutParams = layoutParams
			}
		}

		val pickedCallback = DateSelectionListener(this)
		picker.addOnDateChangedListener(pickedCallback)

		val builder = MaterialAlertDialogBuilder(requireContext(), R.style.App_CustomAlertDialog)
		builder.setView(binding.payload as LinearLayoutCompat)
		val color = ContextCompat.getColor(requireContext(), R.color.bg_color)
		builder.setBackground(ColorDrawable(color))
		// Passing null means the builder attaches no OK handler; onResume installs the real one.
		builder.setPositiveButton(getString(R.string.label_ok), null)
		builder.setNegativeButton(getString(R.string.label_cancel), DismissClickListener(1))
		val alertDialog = builder.create()
		alertDialog.window?.let { window ->
			window.decorView.setBackgroundResource(R.drawable.dialog_bg_screenshot)
			// Width is 90% of the screen minus 20dp. For a 1080px screen at density 2.625, that is
			// 972 - 52 = 920px.
			val dialogWidth = (resources.displayMetrics.widthPixels * 0.9).toInt() -
					TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						20f,
						resources.displayMetrics
					)
						.toInt()
			window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

		}

		return alertDialog
	}

	override fun onResume() {
		super.onResume()
		(dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
			onDatePicked?.invoke(selectedDate)
			dismiss()
		}
	}
}
