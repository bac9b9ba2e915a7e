/*
 * Collects the choices for a freestyle workout: goal, duration (thirty minutes by default), level
 * (INTERMEDIARY by default), muscle groups and equipment.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout

data class FreestyleWorkoutGenerator(
    var goalWorkout: String = "",
    var duration: DurationWorkout = DurationWorkout.THIRTY_MINUTES,
    var level: TrainingLevel = TrainingLevel.INTERMEDIARY,
    val groupMuscle:MutableList<MuscleGroupModel> = mutableListOf(),
    val equipmentList:MutableList<EquipmentModel> = mutableListOf(),
)
