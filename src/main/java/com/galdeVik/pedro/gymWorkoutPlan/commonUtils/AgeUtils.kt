package com.galdeVik.pedro.gymWorkoutPlan.commonUtils

import java.util.Calendar

abstract class AgeUtils {
    companion object {

        @JvmField
        val dayInMillis: Long = 86_400_000L

        /** One hour, the unit the offer countdowns are shifted by. */
        @JvmField
        val timeUnitMillis: Long = 3_600_000L

        /** Full years from the birth date to now. */
        @JvmStatic
        fun getAge(bornDate: Long, now: Long): Int {
            val born = Calendar.getInstance().apply { timeInMillis = bornDate }
            val today = Calendar.getInstance().apply { timeInMillis = now }
            var age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR)
            if (today.get(Calendar.MONTH) < born.get(Calendar.MONTH) ||
                (today.get(Calendar.MONTH) == born.get(Calendar.MONTH) &&
                        today.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))
            ) age--
            return age
        }

        @JvmStatic
        fun calculateAge(bornDate: Long, now: Long): Int = getAge(bornDate, now)

        /** The day of millis as its local midnight, the form dates are saved in. */
        @JvmStatic
        fun getDayInLongFormatSaved(millis: Long): Long = DateUtils.startOfDay(millis)

        /** Today in the saved form (local midnight). */
        @JvmStatic
        fun getCurrentDateFormatSaved(): Long = DateUtils.startOfDay(System.currentTimeMillis())

        /** Whole days from first to second, both taken as saved days. */
        @JvmStatic
        fun daysBetween(first: Long, second: Long): Long =
            Math.round((DateUtils.startOfDay(second) - DateUtils.startOfDay(first)).toDouble() / dayInMillis)

        /** A stored date as epoch milliseconds: values given in seconds are scaled up. */
        @JvmStatic
        fun dateToMillis(date: Long): Long = if (date in 1 until 100_000_000_000L) date * 1000 else date
    }
}
