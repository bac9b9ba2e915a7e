package app.history.calendar

/** The historic screen reads the month selection under this package. */
typealias CalendarMonthSelection = app.history.months.CalendarMonthSelection
