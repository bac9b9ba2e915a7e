package app.editexercise

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise

/** A screen that takes the exercise the user created or changed. */
interface ExerciseSelectionListener {
    fun onExerciseChanged(exercise: UserExercise?)
}
