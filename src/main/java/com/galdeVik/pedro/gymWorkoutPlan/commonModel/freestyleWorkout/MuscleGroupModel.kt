package com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout

/**
 * A muscle of the freestyle muscle picker, by its app muscle tag (MuscleFatigue.id_tag_app_muscle).
 */
data class MuscleGroupModel(
    var tagMuscle: Int = 0,
    var isFatigued: Boolean = false,
    var isSelected: Boolean = false
)
