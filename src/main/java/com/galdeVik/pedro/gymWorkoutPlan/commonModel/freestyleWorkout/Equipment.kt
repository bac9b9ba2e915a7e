/*
 * Kinds of equipment that EquipmentModel tags; FREE_SHIN_GUARD is its default.
 */
package com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout

enum class Equipment {
    FREE_SHIN_GUARD,
    MACHINE_SMITH,
    DUMBBELL_BARBELL,
    PULLEY;
}
