/*
 * Builds the day section of a month grid for a lazy grid scope. It first passes the column count
 * and the shared leading content to WorkoutUtils.invokeWithCallback, then gives the scope one
 * entry per day of the selected month. Each entry gets a DayCell that shares this object's
 * selection values, calendars, callback and picker flag.
 */
package app.calendar

import android.content.Context
import androidx.compose.runtime.Y_2
import core.BodyInfoRepository
import app.util6.WorkoutUtils
import java.util.Calendar

class CalendarGridContent(
    @JvmField val calendarColumns: Int,
    @JvmField val selectedYear: Int,
    @JvmField val selectedMonth: Int,
    @JvmField val daysInMonth: Int,
    @JvmField val validYears: List<Pair<Int, Any?>>,
    @JvmField val selectedDay: Int,
    @JvmField val calendar: Calendar,
    @JvmField val context: Context,
    @JvmField val onDateSelected: (Calendar) -> Unit,
    @JvmField val tempCalendar: Calendar,
    @JvmField val showPickerState: Y_2<Boolean>
) : (H.v) -> Unit {
    override fun invoke(lazyGridScope: H.v) {
        WorkoutUtils.invokeWithCallback(lazyGridScope, calendarColumns, CalendarSingletons.leadingContent)
        val today = Calendar.getInstance()
        val todayYear = today.get(Calendar.YEAR)
        val todayMonth = today.get(Calendar.MONTH)
        // This is true only when both the year and the month match today. Calendar.MONTH is
        // zero-based, so selectedMonth must be zero-based as well for the comparison to hold.
        val isCurrentMonth = selectedYear == todayYear && selectedMonth == todayMonth
        // Holds day numbers 1 through daysInMonth; for example, 30 gives thirty entries. With
        // daysInMonth 0, IntRange(1, 0) is empty and no day entries are passed.
        val dayRange = IntRange(1, daysInMonth).toList()
        // The key lambda maps index i to NullFirst applied to that day number, which returns null
        // for every day.
        lazyGridScope.n(
            dayRange.size,
            null,
            null,
            { i: Int -> NullLambda.NullFirst(dayRange[i]) },
            a0.b_2(
                699646206,
                DayCell(
                    dayRange,
                    validYears,
                    selectedDay,
                    isCurrentMonth,
                    calendar,
                    context,
                    onDateSelected,
                    tempCalendar,
                    showPickerState
                ),
                true
            )
        )
    }
}
