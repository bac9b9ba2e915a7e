/*
 * Gives readable names to R.string ids whose generated names say nothing of their content; callers
 * use these fields instead of the R names.
 */
package resources

import com.galdeVik.pedro.gymWorkoutPlan.R

/** The freestyle screens' texts: header titles, duration formats, muscle names and the saved day's name. */
object StringResources {
    @JvmField val workoutDuration = R.string.localized_string_12
    @JvmField val equipment = R.string.localized_string_13
    @JvmField val workoutGoal = R.string.localized_string_14
    @JvmField val workoutLevel = R.string.localized_string_15
    /**
     * These two are format strings, to be passed to getString together with their arguments.
     */
    @JvmField val durationMinutes = R.string.formatted_string
    @JvmField val durationHours = R.string.formatted_string_2
    @JvmField val muscleAbdomen = R.string.localized_string
    @JvmField val muscleLegLat = R.string.localized_string_2
    @JvmField val muscleBack = R.string.localized_string_3
    @JvmField val muscleBiceps = R.string.localized_string_4
    @JvmField val muscleCalves = R.string.localized_string_5
    @JvmField val muscleChest = R.string.localized_string_6
    @JvmField val muscleForearm = R.string.localized_string_7
    @JvmField val muscleGluteos = R.string.localized_string_8
    @JvmField val muscleLeg = R.string.localized_string_9
    @JvmField val muscleShoulders = R.string.localized_string_10
    @JvmField val muscleTriceps = R.string.localized_string_11
    @JvmField val freestyleWorkoutName = R.string.workout_day_name
}
