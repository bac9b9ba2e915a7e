package workouttags

/**
 * How many workout days a week a generated plan division has.
 */
enum class DaysPerWeekTag {
    TWO_DAYS,
    THREE_DAYS,
    FOUR_DAYS,
    FIVE_DAYS,
    SIX_DAYS
}
