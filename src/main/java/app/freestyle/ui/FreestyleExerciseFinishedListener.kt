/*
 * Updates one row of the freestyle exercise list when an exercise edit finishes, using a shared
 * object reference.
 */
package app.freestyle.ui

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise

import app.editexercise.ExerciseFinishedCallback

import kotlin.jvm.internal.Ref

class FreestyleExerciseFinishedListener (
    private val fragment: FreestyleWorkoutFragment,
    private val exerciseRef: Ref.ObjectRef<Any?>,
) : ExerciseFinishedCallback {
    override fun onExerciseFinished(finishedExercise: WorkoutExercise) {
        // Converts the referenced exercise and replaces the adapter item at its position.
        val model = fragment.viewModel.toFreestyleWorkoutModel(exerciseRef.element as WorkoutExercise)
        fragment.exerciseAdapter.updateItem(model.position, model)
    }
}
