/*
 * Handles a click in the exercises sheet: the `which` value fixed at construction either closes
 * the sheet or builds a new WorkoutExercise placed after the last loaded exercise and passes it to
 * the sheet's startAddExercise. The owning day id comes from the second element of the sheet's
 * workoutType, matched by its runtime type.
 */
package app.workout.assistant2

import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.ExploreWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FreestyleWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.HistoricWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise

/**
 * Click listener for the exercises sheet: 0 dismisses the sheet, any other value
 * starts adding a new exercise after the last one of the current workout.
 */
class AddExerciseClickListener(
    val f: WorkoutExercisesSheet,
    val which: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            // A `which` of 0 only dismisses the sheet and leaves the service's exercise list
            // untouched.
            0 -> {
                f.dismiss()
            }

            else -> {
                // The new exercise goes one past the last model's position, e.g. last at 4 gives
                // 5. An empty `exerciseModels` gives position 0.
                val position =
                    (f.assistantService.exerciseModels.lastOrNull()?.position ?: -1) + 1
                // This `when` has no else branch, so if workoutType.second is none of the five
                // matched types the click builds nothing and nothing starts.
                when (f.workoutType.second) {
                    is WorkoutDay -> {
                        // Apart from the day id and the computed position, all five branches pass
                        // the same arguments: empty strings and -1 values. A change to the new
                        // exercise's defaults has to be repeated in every branch.
                        f.startAddExercise(
                            WorkoutExercise(
                                "", (f.workoutType.second as WorkoutDay).id, "", -1, -1L, -1, "", position, -1, ""
                            )
                        )
                    }

                    is EvroTixDay -> {
                        // `EvroTixDay` supplies `workoutDayId` rather than `id` as the
                        // owning day.
                        f.startAddExercise(
                            WorkoutExercise(
                                "", (f.workoutType.second as EvroTixDay).workoutDayId, "", -1, -1L, -1, "", position, -1, ""
                            )
                        )
                    }

                    is FreestyleWorkoutDay -> {
                        f.startAddExercise(
                            WorkoutExercise(
                                "", (f.workoutType.second as FreestyleWorkoutDay).id, "", -1, -1L, -1, "", position, -1, ""
                            )
                        )
                    }

                    is HistoricWorkoutDay -> {
                        f.startAddExercise(
                            WorkoutExercise(
                                "", (f.workoutType.second as HistoricWorkoutDay).id, "", -1, -1L, -1, "", position, -1, ""
                            )
                        )
                    }

                    is ExploreWorkoutDay -> {
                        f.startAddExercise(
                            WorkoutExercise(
                                "", (f.workoutType.second as ExploreWorkoutDay).id, "", -1, -1L, -1, "", position, -1, ""
                            )
                        )
                    }

                }
            }
        }
    }
}
