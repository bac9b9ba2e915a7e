package app.bmi

/**
 * expanded is a constructor property, so toggling it changes equals and hashCode.
 */
public data class MeasurementData(
    val name: String,
    val type: String,
    val value: Float?,
    val unit: String,
    val measureHistory: List<ChartMeasureModel>,
    @JvmField var expanded: Boolean = false,
) {
    @set:JvmName("setIsExpanded")
    var isExpanded: Boolean
        get() = expanded
        set(value) { expanded = value }
}
