package app.workout2

/**
 * Summary card at the end of a plan week, built by EvroTixViewModel in this order: workouts
 * (total, done), series (total, done) and the volume. StatsCardBinding2 reads the fields.
 */
data class ResumeWeekModel(
    @JvmField val totalWorkouts: Int = 0,
    @JvmField val totalDayPerformedInWeek: Int = 0,
    @JvmField val totalWeeks: Int = 0,
    @JvmField val workoutsPerformedInWeek: Int = 0,
    @JvmField val weeksLeft: Int = 0
)
