package app.charts

import app.chartdata.ChartDataSet
import com.github.mikephil.charting.charts.LineChart

/** Gives the y position down to which a line chart's data set is filled. */
interface ChartRenderer {
    fun getFillLevel(dataSet: ChartDataSet, chart: LineChart): Float
}
