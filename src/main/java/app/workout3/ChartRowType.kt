package app.workout3

/**
 * Row kind of the exercise history list; HistoryAdapter takes the view type from the ordinal.
 */
enum class ChartRowType {
    TITLE,
    SERIE,
    RECORD
}
