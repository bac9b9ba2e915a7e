package app.statistics.model

/** How many exercises of the period worked the app muscle group id (0..16). */
data class MuscleCount(val id: Int, var count: Int = 0)
