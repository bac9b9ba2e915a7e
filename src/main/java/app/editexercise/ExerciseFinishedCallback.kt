package app.editexercise

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise

/** Told by EditWorkoutExerciseDialog (its helper) when the edited exercise is saved. */
interface ExerciseFinishedCallback {
    fun onExerciseFinished(finishedExercise: WorkoutExercise)
}
