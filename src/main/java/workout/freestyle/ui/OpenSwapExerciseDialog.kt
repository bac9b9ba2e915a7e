/*
 * Freestyle event carrying the exercise model whose swap dialog should open.
 */
package workout.freestyle.ui

import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.FreestyleWorkoutModel

data class OpenSwapExerciseDialog(val freestyleWorkoutModel : FreestyleWorkoutModel) : FreestyleEvent()
