/*
 * Screen snapshot in which both month statistics stay null until the view model loads them.
 */
package app.statistics2

data class StatisticsState(
    val lastMonthStatistics: MonthlyStatistics?,
    val currentMonthStatistics: MonthlyStatistics?,
    val month: Int,
    val year: Int
)
