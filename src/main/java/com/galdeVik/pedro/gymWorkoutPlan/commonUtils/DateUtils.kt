package com.galdeVik.pedro.gymWorkoutPlan.commonUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class DateUtils {
    companion object {

        /** Local midnight of the day of millis. */
        @JvmStatic
        fun startOfDay(millis: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = millis
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        /** The day of millis, as its local midnight, so two times of one day compare equal. */
        @JvmStatic
        fun dayOf(millis: Long): Long = startOfDay(millis)

        /** Month name and year in the device language, e.g. "March 2024". */
        @JvmStatic
        fun formatMonthYear(millis: Long): String? =
            SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date(millis))
                .replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
}
