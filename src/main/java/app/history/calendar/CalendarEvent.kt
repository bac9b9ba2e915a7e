package app.history.calendar

/** A change to the history calendar's days; on it the historic screen reloads its calendar events. */
sealed interface CalendarEvent
