/*
 * Refreshes one row of the exercise list after an exercise is finished, by rebuilding its model
 * from a shared reference.
 */
package app.freestyle.ui

import app.editexercise.ExerciseFinishedCallback
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity
import kotlin.jvm.internal.Ref

class ExerciseFinishedListener(private val activity: FreestyleWorkoutActivity, private val exerciseRef: Ref.ObjectRef<WorkoutExercise>) : ExerciseFinishedCallback{override fun onExerciseFinished(finishedExercise: WorkoutExercise) {
    val activity = activity
    // Reads exerciseRef.element rather than the finishedExercise argument, so the row shows the
    // caller's latest value of that ref.
    val finished = activity.viewModel.toFreestyleWorkoutModel(exerciseRef.element)
    activity.exerciseAdapter.updateItem(finished.position, finished)
}
}
