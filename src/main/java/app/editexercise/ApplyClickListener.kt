package app.editexercise

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise

/** Told when the exercise dialog has saved an exercise. */
interface ApplyClickListener {
    fun onExerciseSaved(exercise: UserExercise)
}
