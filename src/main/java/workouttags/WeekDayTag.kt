package workouttags

/**
 * Weekday of a generated workout day.
 */
enum class WeekDayTag {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY
}
