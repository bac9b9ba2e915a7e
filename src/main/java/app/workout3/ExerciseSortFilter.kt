package app.workout3

/**
 * How a filter group of the exercise search is picked (check boxes or radio buttons), and the
 * sort orders of the exercise list.
 */
enum class ExerciseSortFilter {
    TYPE_CHECKBOX,
    TYPE_RADIO_BUTTON,
    TYPE_ALPHABETICAL,
    TYPE_RELEVANCE
}
