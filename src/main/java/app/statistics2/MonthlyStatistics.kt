/*
 * Value record of one month's workout totals, plus per-day, per-week, muscle and equipment
 * breakdowns, compared by content.
 */
package app.statistics2

/**
 * The secondary constructor takes the workout count third and the time second, but stores them as
 * totalWorkouts and trainingTime. It copies the muscle and equipment inputs, so later edits by the
 * caller do not reach this object.
 */
data class MonthlyStatistics(
    val monthNumber: Int,
    @JvmField val calendarData: ArrayList<Int>,
    val trainingTime: Long,
    val calories: Int,
    val exercises: Int,
    val series: Int,
    val reps: Int,
    val load: Float,
    @JvmField val totalWorkouts: Int,
    val weeklyTrainingTime: WeeklyTotals,
    val mostUsedMuscles: ArrayList<Int>,
    val mostUsedEquipments: LinkedHashMap<Int, Int>) {

    /** As WorkoutStatsCalculator builds it: days of the month trained, 17 muscle and the equipment scores. */
    constructor(month: Int, workoutDays: ArrayList<Int>, monthWorkouts: Int, monthTime: Long, monthCaloria: Int,
        monthExercises: Int, monthSeries: Int, monthReps: Int, monthLoad: Float, weeklyTimes: WeeklyTotals,
        muscleScores: MutableList<Int>, equipmentScores: MutableMap<Int, Int>) : this(month, workoutDays, monthTime,
        monthCaloria, monthExercises, monthSeries, monthReps, monthLoad, monthWorkouts, weeklyTimes,
        ArrayList(muscleScores), LinkedHashMap(equipmentScores))
}
