package app.workout.ui4

/**
 * How an exercise row marks its series: part of a super-serie, a single serie, or no mark.
 */
enum class SeriesState {
    SUPER_SERIES_FLAG,
    SERIES_FLAG,
    NONE_FLAG;

    /**
     * The row states under the names ExerciseTimerAdapter gives them: the running exercise gets
     * the blue single-serie mark, the next one the amber mark (V2 lists), the others none.
     */
    companion object {
        @JvmField val RUNNING = SERIES_FLAG
        @JvmField val NEXT = NONE_FLAG
        @JvmField val NONE = SUPER_SERIES_FLAG
    }
}
