/*
 * An ExerciseAction carrying the workout exercise model to start; its toString labels it
 * StartExercise.
 */
package app.exercise2

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel

data class StartWorkoutExercise(val workoutExerciseModel: WorkoutExerciseModel) : ExerciseAction() {
    override fun toString(): String = "StartExercise(workoutExerciseModel=$workoutExerciseModel)"
}
