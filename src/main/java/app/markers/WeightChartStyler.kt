/*
 * Applies a fixed look to a weight LineChart once, in the constructor. Touch, borders and grid
 * background are turned off, and a WeightMarkerView is attached. Axis and legend text use size 12,
 * the default typeface and gray colour resources, and x labels come from DateAxisFormatter. The
 * companion holds values shared by every instance for the visible x span and how far the goal line
 * reaches.
 */
package app.markers

import com.galdeVik.pedro.gymWorkoutPlan.R
import P4.f_2
import android.content.Context
import android.graphics.Typeface
import com.github.mikephil.charting.charts.LineChart
import m1.h_2

class WeightChartStyler(
    val chart: LineChart,
    val context: Context
) {

    var minYRange: Float = 5f
    /** The Y axis bounds the weight screen last worked out. */
    var maxY = 0f
    var minY = 0f
    var labelSpacing = 0f

    init {
        chart.apply {
            description.a = false
            setDrawGridBackground(false)
            setTouchEnabled(false)
            setDrawBorders(false)
            k(16f)

            // The marker's colours depend on the highlight it is given; see WeightMarkerView.
            val marker = WeightMarkerView(context)
            marker.setChartView(this)
            this.marker = marker

            axisLeft.u = false
            axisLeft.d = Typeface.DEFAULT
            axisLeft.a(12f)
            axisLeft.f = h_2.getColor(context, R.color.gray2)
            axisLeft.i = f_2.c(1f)
            axisLeft.h = h_2.getColor(context, R.color.gray1)
            axisRight.a = false

            legend.a(12f)
            legend.f = h_2.getColor(context, R.color.gray2)
            legend.h = 2
            legend.a = false

            xAxis.K = 2
            xAxis.t = false
            xAxis.u = true
            xAxis.k = f_2.c(1f)
            xAxis.j = h_2.getColor(context, R.color.gray1)
            xAxis.j(5)
            xAxis.i(0.1f)
            xAxis.d = Typeface.DEFAULT
            xAxis.a(12f)
            xAxis.f = h_2.getColor(context, R.color.gray2)
            xAxis.g = DateAxisFormatter(1)
        }
    }

    companion object {
        /**
         * Five days in milliseconds (86,400,000 ms per day × 5 = 432,000,000), matching the
         * epoch-millisecond x values that DateAxisFormatter reads.
         */
        @JvmField
        var visibleRangeMillis = 86400000F * 5F

        /** How far past the last weight the goal line reaches, in ms. */
        @JvmField
        var xOffset = 0F
    }
}
