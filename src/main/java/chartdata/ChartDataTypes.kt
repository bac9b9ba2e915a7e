/*
 * Gives the chart library's entry, data set and data classes short aliases; each alias is just
 * another name for that library class, so no wrapper or conversion sits between the app and the
 * charts.
 */
package chartdata

// MPAndroidChart's data classes under the names the statistics and workout-summary screens import
// them by.
typealias ChartData = com.github.mikephil.charting.data.ChartData
typealias ChartEntry = com.github.mikephil.charting.data.Entry
/**
 * ChartDataSet names the line chart's data set specifically, not a generic data set.
 */
typealias ChartDataSet = com.github.mikephil.charting.data.LineDataSet
typealias LineChartData = com.github.mikephil.charting.data.LineData
typealias BarEntry = com.github.mikephil.charting.data.BarEntry
typealias BarDataSet = com.github.mikephil.charting.data.BarDataSet
typealias BarChartData = com.github.mikephil.charting.data.BarData
typealias PieData = com.github.mikephil.charting.data.PieData
typealias PieDataSetImpl = com.github.mikephil.charting.data.PieDataSet
typealias PieEntryItem = com.github.mikephil.charting.data.PieEntry
