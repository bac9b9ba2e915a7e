package workout.freestyle.ui

/**
 * A single state snapshot. copy() can replace one list and keep the others.
 */
data class StateFreestyleWorkoutLiveData(
    val workoutFreestyleHeaderList: List<ItemFreestyleWorkoutModel>,
    val musclesTags: List<MuscleTag>,
    val exerciseList: List<Exercise>,
    val warmupList: List<Warmup>,
    val coolDownList: List<CoolDown>
)
