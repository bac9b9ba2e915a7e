/*
 * List row for the workout chooser: a type, an optional title and an optional day.
 */
package app.ui

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay

data class ChooseWorkoutModel (
    val type: String,
    val title: String? = "",
    val workoutDay: WorkoutDay? = null
)
