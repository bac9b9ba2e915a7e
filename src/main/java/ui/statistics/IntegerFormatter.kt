package ui.statistics

import J4.e_2

/**
 * Y-axis label formatter of the statistics bar charts: values are counts, so each label is the
 * value truncated to a whole number (12.7 shows "12"). kind tells the chart that uses it apart
 * (0 overall statistics, 1 workout statistics, 7 exercise statistics); all label alike.
 */
class IntegerFormatter(val kind: Int) : e_2() {
    override fun a(value: Float): String = value.toInt().toString()
}
