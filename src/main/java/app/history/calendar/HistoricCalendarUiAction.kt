package app.history.calendar

/** One-time action of the history calendar (HistoricCalendarViewModel.events); any of them reloads the list. */
sealed interface HistoricCalendarUiAction {
    /** The historic tutorial has not been shown yet. */
    object ShowTutorial : HistoricCalendarUiAction
}
