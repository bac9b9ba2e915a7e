package workout

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel

/** What a workout's exercise list reports: an exercise saved, checked, opened for editing or selected. */
interface ExerciseListListener {
    fun onExerciseFinished(finishedExercise: WorkoutExercise)
    fun onExerciseChecked(workoutExerciseModel: WorkoutExerciseModel, checked: Boolean)
    fun onExerciseEdit(workoutExerciseModel: WorkoutExerciseModel)
    fun onExerciseSelected(workoutExerciseModel: WorkoutExerciseModel)
}
