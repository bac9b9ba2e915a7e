package ui.statistics

import android.widget.TextView
import app.binding2.ChartCardBinding
import app.binding2.TimerScreenBinding
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.button.MaterialButtonToggleGroup

// StatisticsFragment.inflateChartCard builds its ChartCardBinding from the chart card's views in
// lookup order; these name them as the fragment reads them: the bar chart, then the metric's
// label and its summed value.

val ChartCardBinding.barChart: BarChart get() = barChartView as BarChart
val ChartCardBinding.labelText: TextView get() = firstText as TextView
val ChartCardBinding.valueText: TextView get() = secondText as TextView

/** The statistics screen's period toggle group (TimerScreenBinding layout variant 0). */
val TimerScreenBinding.sectionI: MaterialButtonToggleGroup get() = sectionH as MaterialButtonToggleGroup
