package app.model4

/**
 * One day of the home screen's calendar strip (local midnight): whether a workout is planned
 * for it and whether one was finished.
 */
data class CalendarDay(
    val timestamp: Long,
    val hasWorkout: Boolean,
    val isFinished: Boolean
)
