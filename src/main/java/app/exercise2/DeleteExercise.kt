/*
 * Describes a request to delete an exercise, with a flag for whether its saved data is kept.
 */
package app.exercise2

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel

data class DeleteExercise(val workoutExerciseModel: WorkoutExerciseModel, val keepSaved: Boolean) :
    ExerciseAction() {
    override fun toString(): String {
        return "DeleteExercise(workoutExerciseModel=$workoutExerciseModel, manter_salvo=$keepSaved)"
    }
}
