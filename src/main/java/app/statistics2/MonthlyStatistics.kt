package app.statistics2

/**
 * Aggregated workout figures for one time range, as returned by getWorkoutStats.
 */
data class MonthlyStatistics(
    val monthNumber: Int,
    val calendarData: ArrayList<CalendarDayData>,
    val trainingTime: Long,
    val calories: Int,
    val exercises: Int,
    val series: Int,
    val reps: Int,
    val load: Float,
    val totalWorkouts: Int,
    val weeklyTrainingTime: WeeklyTotals,
    val mostUsedMuscles: ArrayList<SingleBarChartData>,
    val mostUsedEquipments: LinkedHashMap<String, Int>)
