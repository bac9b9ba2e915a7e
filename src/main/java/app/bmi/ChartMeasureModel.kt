package app.bmi

/**
 * One dated value, stored as an entry of MeasurementData.measureHistory.
 */
public data class ChartMeasureModel(
    val name: String,
    val date: Long,
    val value: Float
)
