package app.workout2

/**
 * Progress of a plan week or day; WeekStatusViewHolder picks its icon by ordinal (play, check,
 * none for a week still to come).
 */
enum class ExerciseStatus {
    ACTUAL,
    COMPLETED,
    NEXT
}
