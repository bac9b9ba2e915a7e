/*
 * Serializable holder pairing a workout exercise with its drag position and untyped extra info.
 */
package app.model4

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise

import java.io.Serializable

data class ExerciseItemModel(
        var dragPosition: Int,
        var workoutExercise: WorkoutExercise,
        var objInfoExercise: Any) : Serializable
