/*
 * Freestyle event carrying the stored workout day to start with.
 */
package workout.freestyle.ui

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleWorkoutDay

data class StartWorkout(val freestyleWorkoutDay: FreestyleWorkoutDay) : FreestyleEvent()
