/*
 * An ExerciseAction carrying a workout exercise to save; its toString labels it SaveExercise.
 */
package app.exercise2

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise

data class SaveWorkoutExercise(val workoutExercise: WorkoutExercise) : ExerciseAction() {
    override fun toString(): String = "SaveExercise(workoutExercise=$workoutExercise)"
}
