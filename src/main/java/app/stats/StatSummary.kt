package app.stats

/** WorkoutStatisticsFragment reads the period totals under this package. */
typealias StatSummary = app.statistics.model.StatSummary
