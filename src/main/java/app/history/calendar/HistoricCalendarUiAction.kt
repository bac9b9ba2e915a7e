package app.history.calendar

/** One-time action of the history calendar (HistoricCalendarViewModel.events); any of them reloads the list. */
sealed interface HistoricCalendarUiAction
