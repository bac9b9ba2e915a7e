/*
 * Builds a list of month timestamps around the present after a delay. It publishes that list
 * through the view model's calendarData, with the middle month selected and titled.
 */
package app.history.calendar

import app.history.months.CalendarMonthSelection
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Creates a list of months millis timestamps.
 * The months span from five years before now to five years after now.
 */
class MonthListLoader(
    private val delayMillis: Long,
    private val viewModel: HistoricCalendarViewModel
) {
    suspend fun load() {
        delay(delayMillis)
        val monthList: MutableList<Long> = ArrayList()
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -5)
        val calendar1 = Calendar.getInstance()
        calendar1.add(Calendar.YEAR, 5)
        // The end is exclusive, so the month five years ahead is left out.
        while (calendar.timeInMillis < calendar1.timeInMillis) {
            val timeInMillis = calendar.timeInMillis
            monthList.add(timeInMillis)
            calendar.add(Calendar.MONTH, 1)
        }
        // The middle entry is selected and titled; with 120 entries it is index 60, sixty months
        // after the start, which is the current month.
        val index = monthList.size / 2
        val title =
            SimpleDateFormat("MMMM, yyyy").format(Date(monthList[index]))
        // Assigning value rather than posting it relies on running on the main thread, which the
        // caller's viewModelScope dispatcher provides.
        viewModel.calendarData.value = CalendarMonthSelection(
            position = index,
            listDates = monthList,
            titleDate = title,
            isSelected = true
        )
    }
}
