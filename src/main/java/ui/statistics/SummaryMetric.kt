package ui.statistics

/** The metric a chart card in StatisticsFragment.inflateChartCard sums and draws per day. */
enum class SummaryMetric {
    SummaryMetricRestTime,
    SummaryMetricSets,
    SummaryMetricVolume,
    SummaryMetricCalories,
    SummaryMetricMinutes,
    SummaryMetricWorkouts
}
