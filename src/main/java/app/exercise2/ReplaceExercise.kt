/*
 * Requests that the given workout exercise be replaced by another.
 */
package app.exercise2

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel

data class ReplaceExercise(val workoutExerciseModel: WorkoutExerciseModel) : ExerciseAction()
