package app.workout.ui4

/**
 * How an exercise row marks its series: part of a super-serie, a single serie, or no mark.
 */
enum class SeriesState {
    SUPER_SERIES_FLAG,
    SERIES_FLAG,
    NONE_FLAG
}
