package app.statistics

/**
 * The period, in days, that the statistics cover (StatsLoader maps 7/14/28/90 to these;
 * StatisticsAdapter picks the period label by ordinal).
 */
enum class PeriodType {
    SEVEN,
    FOURTEEN,
    TWENTY_EIGHT,
    NINETY
}
