package workouttags

/**
 * Training level of the user, a plan phase or a day; stored by name. The order is read by
 * ordinal (EvroTixAdapter: starter, intermediary, performance).
 */
enum class WorkoutLevelTag {
    LOW,
    MEDIUM,
    HIGH
}
