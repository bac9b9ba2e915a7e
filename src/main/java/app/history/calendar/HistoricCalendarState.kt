package app.history.calendar

/**
 * Snapshot held by the view model's flow; starts empty, with zeros.
 */
data class HistoricCalendarState(
    val selectedDay: Int,
    val historicDays: List<HistoricDay>,
    val today: Int,
    val finishWorkoutList: MutableList<BraraVikTimeStamp>,
    /** True while the screen's first data is loading (progress bar). */
    val carregando: Boolean = false
)
