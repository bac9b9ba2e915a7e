package app.exercise.ui

import J4.e_2

/**
 * The exercise statistics charts' labels. kind 0: the line chart's x axis (the day label at that
 * index), 1 and 2: the line chart's axis and point values with its unit, 3: the bar chart's x axis
 * (the date of the bar at that index), 4: the bar values with their unit.
 */
class ChartValueFormatter(val fragment: StatisticsFragment, val kind: Int) : e_2() {
    override fun b(value: Float): String = when (kind) {
        0 -> fragment.xAxisLabels.getOrElse(value.toInt()) { "" }
        1, 2 -> super.b(value) + " " + fragment.lineChartUnit
        3 -> fragment.barChartEntries.getOrNull(value.toInt())?.nome_eixo_x ?: ""
        else -> super.b(value) + " " + fragment.barChartUnit
    }
}
