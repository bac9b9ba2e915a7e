package app.statistics2

/** One-off events of the retrospective statistics screen (RetrospectiveCallback kind 0). */
sealed class StatisticsRetrospectiveEvent {
    /** Show the screen's tutorial overlay on the calendar icon. */
    object ShowTutorial : StatisticsRetrospectiveEvent()
}
