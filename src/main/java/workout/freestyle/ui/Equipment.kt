package workout.freestyle.ui

/** A piece of gym equipment (the freestyle model's Equipment). */
typealias Equipment = com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.Equipment
