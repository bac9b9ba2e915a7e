package app.stats

/**
 * Totals of one day of WorkoutStatisticsFragment's period (and, summed, of the whole period):
 * finished workouts, their exercises, series, repetitions, volume in the profile's unit,
 * duration (rest plus execution time) and calories; time is the day's timestamp.
 */
class DayStats {
    var time: Long = 0
    var workouts: Int? = 0
    var exercises: Int? = 0
    var series: Int? = 0
    var reps: Int? = 0
    var volume = 0f
    var duration = 0
    var calories = 0
}
