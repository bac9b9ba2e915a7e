/*
 * Row model keyed by a display type. The id and texts default to empty, and the explore workout
 * day defaults to null.
 */
package training.model

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.ExploreWorkoutDay

data class WorkoutNowModel(
    val type: DisplayType,
    @JvmField val id: String = "",
    val title: String = "",
    val description: String = "",
    @JvmField val exploreWorkoutDay: ExploreWorkoutDay? = null
)
