package app.time

import utils.DateUtils

object WeekdayUtils {
    private val days = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")

    /** The weekday's place in a plan week, Monday 0 to Sunday 6; an unknown name gives -1. */
    @JvmStatic
    fun dayIndex(dayOfWeek: String): Int = days.indexOf(dayOfWeek.uppercase())

    /** The stored date of a moment: its day's local midnight, as plan dates are kept. */
    @JvmStatic
    fun dateOf(millis: Long): Long = DateUtils.normalizeDate(millis)
}
