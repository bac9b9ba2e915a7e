/*
 * Formats pie chart values as percentages, or axis positions as dates, depending on which
 * constructor built the instance. The first constructor keeps the chart and a one-decimal number
 * format, and the second keeps a list of epoch-millisecond strings and a day/month date format.
 * Kinds that an override does not handle fall back to the superclass.
 */
package app.charts

import com.github.mikephil.charting.charts.PieChart
import java.text.Format
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PieChartValueFormatter : ApplyClickListener {

    // 0: percent values of a pie chart, 1: dates given as epoch milliseconds
    val kind: Int
    val format: Format
    /**
     * Holds a PieChart for kind 0 or the list of date strings for kind 1.
     */
    val chart: Any?

    constructor(chart: PieChart?) {
        kind = 0
        format = DecimalFormat("###,###,##0.0")
        this.chart = chart
    }

    constructor(dates: ArrayList<String>) {
        kind = 1
        chart = dates
        // Day and short month name, in the device's default locale.
        format =
            SimpleDateFormat("dd/MMM", Locale.getDefault())
    }

    override fun getAxisLabel(date: Float): String {
        return when (kind) {
            1 -> {
                // Only positions in [0, size) are looked up, so 2.6 reads index 2, and positions
                // outside that range get a single space. A string that is not a number makes
                // toLong throw NumberFormatException.
                if (0.0f <= date) {
                    val dates = chart as ArrayList<*>
                    if (date < dates.size) {
                        return format.format(
                            Date(
                                (dates[date.toInt()] as String).toLong()
                            ))
                    }
                }
                " "
            }

            else -> super.getAxisLabel(date)
        }
    }

    override fun getFormattedValue(value: Float): String {
        return when (kind) {
            // One decimal place with grouping, plus " %", so 12.34 becomes "12.3 %".
            0 -> (format as DecimalFormat).format(value) + " %"
            else -> super.getFormattedValue(value)
        }
    }

    override fun getPieLabel(value: Float): String {
        return when (kind) {
            0 -> {
                // The label keeps the " %" suffix only when the chart is non-null and its e0 is
                // true; otherwise the same number is shown without the suffix.
                val pieChart = chart as PieChart?
                if (pieChart != null && pieChart.e0)
                    getFormattedValue(value) else (format as DecimalFormat).format(value)
            }

            else -> super.getPieLabel(value)
        }
    }

}
