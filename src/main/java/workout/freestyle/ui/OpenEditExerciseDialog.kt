/*
 * Freestyle event carrying the exercise model whose edit dialog should open.
 */
package workout.freestyle.ui

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel

data class OpenEditExerciseDialog(val freestyleWorkoutModel : FreestyleWorkoutModel) : FreestyleEvent()
