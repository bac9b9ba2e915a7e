package app.statistics.model

/** One total of the statistics period (exercises, workouts, time, series, reps or load). */
data class StatSummary(val value: Float) {
    constructor(value: Int) : this(value.toFloat())
}
