package app.workout3

/**
 * Period of the exercise statistics.
 */
enum class StatsPeriod {
    ALL,
    DAYS_7,
    DAYS_14,
    DAYS_28,
    DAYS_90
}
