package callbacks

import app.editexercise.ApplyClickListener
import app.editexercise.ExerciseSelectionListener
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise

/** Hands an exercise the dialog saved on to the screen that opened it; kind tells which opener it serves. */
class ExerciseSavedCallback(val owner: ExerciseSelectionListener, val kind: Int) : ApplyClickListener {
    override fun onExerciseSaved(exercise: UserExercise) {
        owner.onExerciseChanged(exercise)
    }
}
