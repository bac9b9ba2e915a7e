package app.helpers2

/** One day of the week selector bar: its weekday label and its day number, as shown. */
data class WeekSelectorDay(val dow: String, val number: String)
