/*
 * State of a freestyle workout screen: headers, muscle focus tags and exercises split into
 * warm-up, main and cool-down lists.
 */
package workout.freestyle.ui

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.ItemHeaderFreestyleWorkoutModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag

/**
 * All lists but the tags are mutable and can change in place.
 */
data class StateFreestyleWorkoutLiveData(
    val workoutFreestyleHeaderList: MutableList<ItemHeaderFreestyleWorkoutModel>,
    val musclesTags: List<MuscleFocusTag>,
    val exerciseList: MutableList<FreestyleWorkoutModel>,
    val warmupList: MutableList<FreestyleWorkoutModel>,
    val coolDownList: MutableList<FreestyleWorkoutModel>
)
