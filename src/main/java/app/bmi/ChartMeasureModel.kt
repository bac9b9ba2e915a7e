/*
 * Immutable chart point pairing a name and Long date with a Float value.
 */
package app.bmi

public data class ChartMeasureModel(
    val name: String,
    @JvmField val date: Long,
    val value: Float
)
