/*
 * Handles the two buttons of RemoveExerciseDialog. Code 0 only dismisses the dialog. Any other
 * code reads the checkbox, marks the owning EditWorkoutExerciseDialog as having deleted its
 * exercise, and posts a DeleteExercise event built from its view model's current screen state,
 * with keepSaved set to the checkbox value, before it dismisses.
 */
package app.ui.dialogs

import android.view.View
import app.editexercise.EditWorkoutExerciseDialog
import app.exercise2.DeleteExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel

class RemoveExerciseClickListener(val removeExerciseDialog: RemoveExerciseDialog, val i: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (i) {
            0 -> {
                removeExerciseDialog.dismiss()
            }

            else -> {
                val listener = removeExerciseDialog.stateHolder
                // With no stateHolder the click still dismisses the dialog but posts nothing;
                // binding!! requires the dialog's view to still exist.
                if (listener != null) {
                    val checked = removeExerciseDialog.binding!!.checkBox.isChecked

                    val editExerciseFragment = listener.editExerciseFragment as EditWorkoutExerciseDialog
                    editExerciseFragment.exerciseDeleted = true

                    val viewModel = editExerciseFragment.viewModel

                    viewModel.events.setValue(
                        DeleteExercise(
                            workoutExerciseModel = WorkoutExerciseModel(false, viewModel.screenState.value?.workoutExercise, viewModel.screenState.value?.exerciseInfo),
                            keepSaved =  checked
                        )
                    )
                }
                removeExerciseDialog.dismiss()
            }
        }
    }
}
