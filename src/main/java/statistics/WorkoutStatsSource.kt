package statistics

import app.statistics2.MonthlyStatistics

/** Where the statistics screen gets the figures of a time range from. */
interface WorkoutStatsSource {
    fun getWorkoutStats(dayStart: Long, dayEnd: Long): MonthlyStatistics
}
