package workout.freestyle.ui

/** A piece of gym equipment as the equipment sheet lists it: the freestyle model's EquipmentModel. */
typealias Equipment = com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.EquipmentModel
