package app.charts

import app.bmi.ChartMeasureModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/** Shows the measurement's unit as the chart's description. */
fun LineChart.bindUnit(unit: String) {
    description.text = unit
    invalidate()
}

/** Charts the readings in date order, one point each, numbered from 0 along the x axis. */
fun LineChart.bindValues(values: List<ChartMeasureModel>) {
    val entries = values.sortedBy { it.date }.mapIndexed { index, reading -> Entry(index.toFloat(), reading.value) }
    data = LineData(listOf(LineDataSet(entries, "")))
    notifyDataSetChanged()
    invalidate()
}
