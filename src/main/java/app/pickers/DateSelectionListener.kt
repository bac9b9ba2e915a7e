/*
 * Copies each date the wheel picker reports into the owning dialog's selectedDate, which its OK
 * button later passes on.
 */
package app.pickers

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import java.util.Date

class DateSelectionListener(private val owner: SingleDatePickerDialog) :
	SingleDateAndTimePicker.OnDateChangedListener {

	override fun onDateChanged(displayed: String, date: Date) {
		owner.selectedDate = date
	}
}
