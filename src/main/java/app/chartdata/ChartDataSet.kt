package app.chartdata

/** A chart data set's value range. */
interface ChartDataSet {
    val yMax: Float
    val yMin: Float
}
