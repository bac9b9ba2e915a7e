package chartcomponents

// MPAndroidChart's chart parts under the names the statistics screen imports them by.
typealias ChartComponent = com.github.mikephil.charting.components.ComponentBase
typealias ChartAxis = com.github.mikephil.charting.components.AxisBase
typealias XAxis = com.github.mikephil.charting.components.XAxis
typealias YAxisLeft = com.github.mikephil.charting.components.YAxis
typealias ChartLegend = com.github.mikephil.charting.components.Legend
