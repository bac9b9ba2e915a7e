package app.workout3

/**
 * Body region heading of a muscle filter in the exercise search.
 */
enum class ItemRegion {
    RM_TRUNK,
    RM_ARMS,
    RM_LEGS,
    RM_BACK,
    RM_CARDIO
}
