package app.workout.ui2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ChartScreenBinding
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.textfield.MaterialAutoCompleteTextView

// PersonalRecordsFragment builds ChartScreenBinding layout variant 5 from the chart screen's views;
// these name the slots it reads after those views.

val ChartScreenBinding.rootLayout: ConstraintLayout get() = panelGroup as ConstraintLayout
val ChartScreenBinding.chartView: MaterialAutoCompleteTextView get() = rootView as MaterialAutoCompleteTextView
val ChartScreenBinding.recyclerViewOptions: RecyclerView get() = recyclerView as RecyclerView
val ChartScreenBinding.lineChart: LineChart get() = bodyCard as LineChart
