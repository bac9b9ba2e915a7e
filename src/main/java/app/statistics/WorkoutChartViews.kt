/*
 * Every slot is read and cast once, in the initializers, so a slot that holds a different view
 * class throws ClassCastException as soon as the object is constructed, before the screen reads
 * any view.
 */
package app.statistics

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ChartScreenBinding
import com.github.mikephil.charting.charts.BarChart

/**
 * The workout statistics screen's views, typed and named as the screen reads them, taken from the
 * slots of the variant 1 ChartScreenBinding that WorkoutStatisticsFragment.onCreateView builds.
 */
class WorkoutChartViews(binding: ChartScreenBinding) {
    /**
     * Each cast requires that the binding's slot hold that class or a subclass, so changing a
     * view's type in the layout means changing its cast here too.
     */
    val rootLayout = binding.panelGroup as ConstraintLayout
    val chartView = binding.rootView as BarChart
    val secondaryLayout = binding.detailCard as ConstraintLayout
    val axisPanel = binding.thirdItem as ImageView
    val labelView = binding.labelText as TextView
    val statusHolder = binding.firstItem as TextView
    val metricHolder = binding.secondItem as TextView
    val progressView = binding.bodyCard as TextView
    val recyclerView = binding.recyclerView as TextView
    val summaryOne = binding.titleText as TextView
    val summaryTwo = binding.bodyText as TextView
    val summaryThree = binding.captionText as TextView
    val summaryFour = binding.valueText as TextView
    val sectionA = binding.statsLabel as TextView
    val sectionB = binding.cardGoal as TextView
    val panelA = binding.goalCard as TextView
    /**
     * panelB and toolbarView stay plain View, so any view in those two slots is accepted.
     */
    val panelB: View = binding.statsCard as View
    val toolbarView: View = binding.footerLayout
}
