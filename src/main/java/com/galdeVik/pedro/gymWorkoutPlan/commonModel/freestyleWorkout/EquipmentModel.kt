/*
 * Pairs an Equipment tag with a mutable selection flag, unselected by default.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout

data class EquipmentModel(
    val tag: Equipment = Equipment.FREE_SHIN_GUARD,
    var isSelect: Boolean = false
)
