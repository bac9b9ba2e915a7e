package app.statistics2

/** Training time per weekday, in milliseconds. */
data class WeeklyTotals(
    val sunday: Long,
    val monday: Long,
    val tuesday: Long,
    val wednesday: Long,
    val thursday: Long,
    val friday: Long,
    val saturday: Long
)
