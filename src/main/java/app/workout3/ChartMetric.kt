package app.workout3

/** What a personal record of an exercise measures: total volume, estimated 1RM, load or time. */
enum class ChartMetric {
    VOLUME_TOTAL,
    ONE_RM,
    CARGA,
    TEMPO
}
