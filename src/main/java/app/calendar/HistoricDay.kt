package app.calendar

/**
 * One day cell of the mini calendar on the activities screen (ActivityFragmentViewModel builds a
 * week of them): whether a finished workout falls on it, whether it is today, and its weekday
 * and day of month, the weekday as its short localized name.
 */
data class HistoricDay(
    val workout: Boolean,
    val today: Boolean,
    val dayOfWeek: String,
    val dayOfMonth: Int
)
