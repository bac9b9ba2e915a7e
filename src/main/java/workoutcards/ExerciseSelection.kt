package workoutcards

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise

/** Exercises of a finished plan day as the user ticked them (EvroTixViewModel.finishWorkout). */
object ExerciseSelection {
    /** Only exercises left selected are recorded as finished. */
    data class SelectableExercise(val exercise: WorkoutExercise, var isSelected: Boolean = true)
}
