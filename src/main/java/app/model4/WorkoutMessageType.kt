package app.model4

/** Whether the day shown on the home screen has a planned workout; picks its message. */
enum class WorkoutMessageType {
    HAS_WORKOUT,
    HAS_NO_WORKOUT
}
