/*
 * Handles a click on an exercise row. It first records the row's position on the adapter's
 * listener. Mode 0 then opens a popup menu, and any other mode opens the edit dialog for that
 * exercise.
 */
package app.workout.exercises

import android.view.View
import androidx.appcompat.widget.PopupMenu
import callbacks.ActivityCallback
import app.editexercise.EditWorkoutExerciseDialog
import app.editor.SwitchDelegate
import app.model4.ExerciseItemModel

class WorkoutExerciseClickListener(
    val owner: ExerciseAdapter,
    val position: Int,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val listener = owner.listener
                // Set before the menu opens so the item handler can tell which row it acts on.
                listener.selectedPosition = this.position
                PopupMenu(listener, view, 0).apply {
                    val inflater = this.menuInflater
                    val menu = this.menu
                    inflater.inflate(2131689485, menu)
                    setOnMenuItemClickListener(SwitchDelegate(listener, 12))
                    show()
                }
            }

            else -> {
                val listener = owner.listener
                listener.selectedPosition = this.position
                // `position` is fixed when this listener is built. The item at that position must
                // be an ExerciseItemModel, or the cast fails.
                val workoutExercise =
                    (listener.exerciseItems[this.position] as ExerciseItemModel).workoutExercise
                val endDialog = ActivityCallback(listener, 18)
                val dialog = EditWorkoutExerciseDialog()
                dialog.workoutExercise = workoutExercise
                dialog.editMode = true
                dialog.endDialog = endDialog
                dialog.show(listener.supportFragmentManager, "")
            }
        }
    }


}
