package app.bmi

/**
 * isExpanded is a constructor property, so toggling it changes equals and hashCode.
 */
public data class MeasurementData(
    val name: String,
    val type: String,
    val value: Float?,
    val unit: String,
    val measureHistory: List<ChartMeasureModel>,
    var isExpanded: Boolean = false,
)
