package app.history.months

/**
 * The months the history calendar pages through (MonthListLoader fills it): listDates holds one
 * timestamp per month and position the one shown first, titled titleDate.
 */
data class CalendarMonthSelection(
    val position: Int,
    val listDates: List<Long>,
    val titleDate: String,
    val isSelected: Boolean
)
