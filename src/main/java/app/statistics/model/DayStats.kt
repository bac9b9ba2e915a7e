package app.statistics.model

/**
 * Totals of one day of the statistics period (StatsLoader adds each finished workout of the
 * day); load is in the profile's weight unit, duration in the stored time unit.
 */
class DayStats {
    var timestamp: Long = 0
    var workoutCount = 0
    var duration = 0
    var calories = 0
    var exerciseCount = 0
    var seriesCount = 0
    var repetitions = 0
    var load = 0f
}
