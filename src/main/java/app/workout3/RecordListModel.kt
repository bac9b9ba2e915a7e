/*
 * Holds one record: a title, a float value, its unit and a chart metric.
 */
package app.workout3

data class RecordListModel(
    val titleRecord: String,
    val dataRecord: Float,
    val recordUnit: String,
    @JvmField val recordType: ChartMetric
)
