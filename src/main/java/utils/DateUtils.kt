package utils

import com.bumptech.glide.formatDayMonth
import com.bumptech.glide.fullYearsBetween
import com.bumptech.glide.startOfDayOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers of the plan and history screens. Week days are stored as English names ("MONDAY").
 */
object DateUtils {
    private val weekDays = listOf("SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY")

    /** Local midnight of the day of millis. */
    @JvmStatic
    fun startOfDay(millis: Long): Long = startOfDayOf(millis)

    @JvmStatic
    fun normalizeDate(millis: Long): Long = startOfDayOf(millis)

    @JvmStatic
    fun fromMillis(millis: Long): Long = startOfDayOf(millis)

    /** The day of millis, as its local midnight: equal for two times of the same day. */
    @JvmStatic
    fun dayOf(millis: Long): Long = startOfDayOf(millis)

    /** Month name and year in the device language, e.g. "March 2024". */
    @JvmStatic
    fun formatMonthYear(millis: Long): String? =
        SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date(millis))

    /** Whole local days from first to second (negative when second is earlier). */
    @JvmStatic
    fun daysBetween(first: Long, second: Long): Int =
        Math.floorDiv(startOfDayOf(second) - startOfDayOf(first) + 43_200_000L, 86_400_000L).toInt()

    /** Day and month as the charts label them (month first in English). */
    @JvmStatic
    fun formatDate(millis: Long): String = formatDayMonth(millis)

    /** Calendar.SUNDAY..SATURDAY for a stored week-day name; -1 when the name is not one. */
    @JvmStatic
    fun getCalendarDayOfWeek(dayOfWeek: String): Int {
        val index = weekDays.indexOf(dayOfWeek.uppercase(Locale.ROOT))
        return if (index < 0) -1 else Calendar.SUNDAY + index
    }

    @JvmStatic
    fun weekdayIndex(dayOfWeek: String): Int = getCalendarDayOfWeek(dayOfWeek)

    /** The stored week-day name of the day of millis. */
    @JvmStatic
    fun toDayKey(millis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY]
    }

    /** Full years from the birth date to now. */
    @JvmStatic
    fun calculateAge(bornDate: Long, now: Long): Int = fullYearsBetween(bornDate, now)
}
