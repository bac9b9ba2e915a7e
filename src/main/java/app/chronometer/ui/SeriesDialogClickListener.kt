/*
 * Handles the buttons of EditSeriesFragment during a workout. Mode 0 saves a new or edited series
 * from the numeric inputs, mode 1 only dismisses, and any other mode deletes the selected series.
 * Saving and deleting both change the exercise model's listSeries in memory and re-serialize it
 * into workoutExercise.list_series. They write to the database only when the save checkbox is
 * checked, then copy the list into the activity's currentSeries and ask the assistant service to
 * broadcast the series position. The dialog's resourceHelper supplies the activity, exercise model
 * and series index; when it is null, nothing changes but the dialog still closes.
 */
package app.chronometer.ui

import android.view.View
import android.widget.Toast
import app.analytics2.EventTracker
import app.db.DatabaseHelper
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity

class SeriesDialogClickListener(
    val dialog: EditSeriesFragment,
    val mode: Int = 0
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                try {
                    // Text that does not parse is logged and leaves offsetX at its earlier value.
                    // For example, entering "abc" keeps whatever the fragment held before.
                    dialog.offsetX = (dialog.binding!!.firstValueInput as TextInputEditText).getText().toString().toFloat()
                } catch (error: NumberFormatException) {
                    error.printStackTrace()
                }
                // The second input is read only for serieType 0. Other types reuse the existing
                // offsetY, which still goes into the series built below.
                if (dialog.serieType == 0)
                    try {
                        dialog.offsetY = (dialog.binding!!.secondValueInput as TextInputEditText).getText().toString().toFloat()
                    } catch (error: NumberFormatException) {
                        error.printStackTrace()
                    }
                dialog.resourceHelper?.let { holder ->
                    val createSerie = dialog.createSerie
                    val activity = holder.activity as WorkoutAssistantActivity
                    val exerciseModel = holder.workoutExerciseModel as WorkoutExerciseModel
                    if (createSerie) {
                        val serie = WorkoutExerciseSerie(dialog.offsetX, dialog.offsetY)
                        val checked = (dialog.binding!!.saveCheckBox as MaterialCheckBox).isChecked
                        exerciseModel.listSeries.add(serie)
                        // Re-serializing after each list change keeps the JSON stored on the
                        // exercise in step with the in-memory list.
                        exerciseModel.workoutExercise.list_series = WorkoutExerciseSerie.getJsonStringSeries(exerciseModel.listSeries)
                        // Analytics for adding fire only when the series is saved to the database.
                        // Edit and delete log their events either way.
                        if (checked) {
                            val databaseHelper = DatabaseHelper(activity.applicationContext)
                            databaseHelper.saveWorkoutExercise(exerciseModel.workoutExercise)
                            (activity.eventTracker as EventTracker).registerSimpleEvent("add_series_during_workout")
                            activity.analyticsLogger.logEvent("add_series_during_workout")
                        }
                        // Clearing and refilling updates the activity's existing collection
                        // instead of replacing its reference.
                        activity.currentSeries.clear()
                        activity.currentSeries.addAll(exerciseModel.listSeries)
                        activity.assistantService?.broadcastSeriePosition()
                        Toast.makeText(activity.applicationContext, activity.getString(R.string.done), Toast.LENGTH_LONG).show()
                    } else {
                        val serie = WorkoutExerciseSerie(dialog.offsetX, dialog.offsetY)
                        val checked = (dialog.binding!!.saveCheckBox as MaterialCheckBox).isChecked
                        // Removing and then inserting at serieIndex replaces the series in place.
                        // With [A,B,C] and index 1, the list becomes [A,new,C]. An index outside
                        // the list throws IndexOutOfBoundsException.
                        exerciseModel.listSeries.removeAt(holder.serieIndex)
                        exerciseModel.listSeries.add(holder.serieIndex, serie)
                        exerciseModel.workoutExercise.list_series = WorkoutExerciseSerie.getJsonStringSeries(exerciseModel.listSeries)
                        if (checked) {
                            val databaseHelper = DatabaseHelper(activity.applicationContext)
                            databaseHelper.saveWorkoutExercise(exerciseModel.workoutExercise)
                        }
                        (activity.eventTracker as EventTracker).registerSimpleEvent("edit_series_during_workout")
                        activity.analyticsLogger.logEvent("edit_series_during_workout")
                        activity.currentSeries.clear()
                        activity.currentSeries.addAll(exerciseModel.listSeries)
                        activity.assistantService?.broadcastSeriePosition()
                        Toast.makeText(activity.applicationContext, activity.getString(R.string.done), Toast.LENGTH_LONG).show()
                    }
                }
                // Runs even after a parse failure, so a bad entry still closes the dialog after
                // saving with the earlier offsets.
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.resourceHelper?.let { holder ->
                    val wantapply = (dialog.binding!!.saveCheckBox as MaterialCheckBox).isChecked
                    val exerciseModel = holder.workoutExerciseModel as WorkoutExerciseModel
                    val activity = holder.activity as WorkoutAssistantActivity
                    // At least one series must remain. With a single series the delete is refused
                    // and only a message is shown, though the dialog still closes below.
                    if (exerciseModel.listSeries.size == 1)
                        Toast.makeText(activity.applicationContext, activity.getString(R.string.dialog_series_minor_one), Toast.LENGTH_LONG).show()
                    else {
                        val index = holder.serieIndex
                        // With [A,B,C] and index 0, the list becomes [B,C], and later indices
                        // shift down by one.
                        exerciseModel.listSeries.removeAt(index)
                        exerciseModel.workoutExercise.list_series = WorkoutExerciseSerie.getJsonStringSeries(exerciseModel.listSeries)
                        if (wantapply) {
                            val databaseHelper = DatabaseHelper(activity.applicationContext)
                            databaseHelper.saveWorkoutExercise(exerciseModel.workoutExercise)
                        }
                        (activity.eventTracker as EventTracker).registerSimpleEvent("delete_series_during_workout")
                        activity.analyticsLogger.logEvent("delete_series_during_workout")
                        activity.currentSeries.clear()
                        activity.currentSeries.addAll(exerciseModel.listSeries)
                        activity.assistantService?.broadcastSeriePosition()
                        Toast.makeText(activity.applicationContext, activity.getString(R.string.done), Toast.LENGTH_LONG).show()
                    }
                }
                dialog.dismiss()
            }
        }
    }
}
