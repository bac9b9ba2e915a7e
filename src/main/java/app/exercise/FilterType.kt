package app.exercise

/** The filter that the explore screen's filter sheet edits: days per week, goal or level. */
enum class FilterType {
    DAYS_WEEK,
    GOAL,
    LEVEL
}
