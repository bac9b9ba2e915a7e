package app.workout2

/**
 * Summary card at the end of a plan phase, built by EvroTixViewModel in this order: phase weeks
 * (total, done), workouts (total, done), series of the done workouts and their volume.
 * StatsCardBinding reads the fields.
 */
data class PhaseSummaryItem(
    @JvmField val totalDistance: Int = 0,
    @JvmField val completedDistance: Int = 0,
    @JvmField val totalCount: Int = 0,
    @JvmField val completedCount: Int = 0,
    @JvmField val weekCount: Int = 0,
    @JvmField val time: Int = 0
)
