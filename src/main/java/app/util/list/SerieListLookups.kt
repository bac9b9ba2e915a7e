package app.util.list

import workout.ExpandableSerie

/** List lookups of the series card. */
object SerieListLookups {
    /** The first serie still to be answered (no difficulty recorded yet), -1 when all are. */
    @JvmStatic
    fun indexOfFirstPending(series: List<ExpandableSerie>): Int = series.indexOfFirst { it.serie.difficultyLevel == 0 }
}
