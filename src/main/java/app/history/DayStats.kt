package app.history

/** One day's workout totals, as StatisticsFragment's chart cards sum and draw them per metric. */
class DayStats {
    var dateMillis: Long = 0
    var workouts = 0f
    var totalSets = 0
    var totalVolume = 0f
    var totalTime = 0
    var restTime: Long = 0
    var calories = 0
}
