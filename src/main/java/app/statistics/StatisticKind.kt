package app.statistics

/**
 * What a statistics card shows. StatisticsAdapter picks the card title by ordinal (0 is workout
 * time, shown as a duration; 1-3 are whole counts), StatsLoader builds the cards in this order.
 */
enum class StatisticKind {
    WORKOUT_TIME,
    CALORIES,
    EXERCISES,
    WORKOUT,
    SERIES,
    REPETITIONS,
    LOAD
}
