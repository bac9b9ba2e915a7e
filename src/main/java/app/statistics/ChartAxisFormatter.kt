/*
 * Turns a chart axis value into its label for a WorkoutStatisticsFragment, choosing the rule by
 * formatAxis.
 */
package app.statistics

import J4.e_2

class ChartAxisFormatter(val chart: WorkoutStatisticsFragment, val formatAxis: Int) : e_2() {
    override fun b(value: Float): String {

        when (formatAxis) {
            0 -> {

                // values between 0 and 1 are scaled by 60
                var value = value
                // For example, 0.5 becomes 30, while values of 1 or more pass through unchanged.
                if (value > 0 && value < 1) value *= 60
                // A label appears only for a seven-day period and never for zero; 12.8 shows as
                // 12.
                return if (value == 0f  || chart.periodDays != 7) {
                    ""
                } else value.toInt().toString()
            }
            else -> {
                // Other modes index chartEntries from its end: with 5 entries, value 0 picks the
                // last entry and 4 the first, and a null name gives an empty label.
                return try {
                    chart.chartEntries.let { chartEntries ->
                        chartEntries[chartEntries.size - value.toInt() - 1].nome_eixo_x!!
                    }
                } catch (e: NullPointerException) {
                    ""
                }
            }
        }
    }
}
