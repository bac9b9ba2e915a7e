/*
 * Runs a workout screen's menu actions on BraraVikFragment, picked by id: asking to delete,
 * deleting, editing the date and sharing. Deletion takes two steps: id 0 only shows a confirmation
 * dialog whose confirm callback is a new instance with id 1, and that instance removes the records
 * and leaves the screen. The share action gathers totals from the fragment and its view model into
 * a ShareWorkoutParamsModel and hands it to ShareWorkoutActivity.
 */
package app.braravik

import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.l_2
import app.sync.CloudSyncHelper
import app.ui.dialogs.ConfirmDialogFragment
import app.url.UnitPreferences
import com.galdeVik.pedro.gymWorkoutPlan.R
import fitness.model.ShareWorkoutParamsModel
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity

class WorkoutFragmentAction(val fragment: BraraVikFragment, val id: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val title = fragment.getString(R.string.delete_workout)
                val message = fragment.getString(R.string.delete_workout_desc)
                val buttonText = fragment.getString(R.string.dialog_positive_button_delete)
                val negativeButton = fragment.getString(R.string.dialog_negative_button_cancel)
                val fragmentManager = fragment.childFragmentManager
                val deleteAction = WorkoutFragmentAction(fragment, 1)

                val dialog = ConfirmDialogFragment()
                val bundle = l_2.f("title", title, "description", message)
                bundle.putString("positiveButtonText", buttonText)
                bundle.putString("negativeButtonText", negativeButton)
                dialog.arguments = bundle
                // The dialog holds the id 1 action as its confirm callback, so nothing is deleted
                // when this branch runs.
                dialog.allowClickListener = deleteAction
                dialog.show(fragmentManager, "DELETE_DIALOG")

                // The same event name goes to both analytics objects, and it is logged when the
                // dialog opens, not when the deletion happens.
                fragment.analytics.registerSimpleEvent("delete_workout_from_history_screen")

                fragment.eventTracker.logEvent("delete_workout_from_history_screen")
                return Unit
            }
            1 -> {
                // Finished exercises are removed one by one before the workout day row, which is
                // then deleted by its id.
                for (finishedExercise in fragment.finishedExercises) {
                    fragment.dbHelper.deleteFinishedExercise(finishedExercise)
                }

                val dbHelper = fragment.dbHelper
                val workoutDay = fragment.workoutDay
                val readableDatabase = dbHelper.readableDatabase
                readableDatabase.delete("TABLE_FINISHED_WORKOUT_DAY", "id=?", arrayOf(workoutDay.id))
                readableDatabase.close()
                // The remote record is deleted only when dbHelper is not localOnly; the local rows
                // are removed either way.
                if (!dbHelper.localOnly) {
                    CloudSyncHelper.deleteRemoteRecord(null, workoutDay.id, "TABLE_FINISHED_WORKOUT_DAY")
                }

                Toast.makeText(fragment.context, fragment.getString(R.string.delete_success_message), Toast.LENGTH_SHORT).show()

                // After the toast the screen is left through the back dispatcher, so any enabled
                // back callback runs as it would for a back press.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                return null
            }
            2 -> {
                fragment.showDatePickerDialog()
                return Unit
            }
            else -> {

                fragment.sendNotesAnalytics()

                // Get the required data
                val workoutDay = fragment.workoutDay
                val title = workoutDay.name
                val executionTime = workoutDay.execution_time
                val rest = workoutDay.rest_time
                val readyTime = workoutDay.ready_time
                // The three times are summed before conversion, and integer division truncates.
                // Example: execution 1,500,000, rest 300,000 and ready 30,000 ms sum to 1,830,000
                // ms, which is 1830 s and then 30 min, with the leftover half minute dropped.
                val totalTime = (rest + readyTime + executionTime).toInt() / 1000 / 60 // in minutes
                val calorias = workoutDay.calorias

                val exercisesCount = fragment.finishedExerciseCount
                val seriesCount = fragment.totalSeries
                val repsCount = fragment.totalReps
                // toInt drops any fractional part of the total weight.
                val totalWeight = fragment.totalWeight.toInt()
                val unit = UnitPreferences(fragment.context).unit
                val shareData = fragment.viewModel.mapExercises(fragment.finishedExercises)
                val backGroundPhoto = fragment.viewModel.currentPhoto()

                val shareWorkoutParams = ShareWorkoutParamsModel(
                    title,
                    totalTime,
                    calorias,
                    exercisesCount,
                    seriesCount,
                    repsCount,
                    totalWeight,
                    unit,
                    shareData,
                    backGroundPhoto
                )

                val context = fragment.requireContext()
                val intent = Intent(context, ShareWorkoutActivity::class.java)
                // The whole parameter model travels as one extra under the key
                // ixvovik_activity_args.
                intent.putExtra("ixvovik_activity_args", shareWorkoutParams)
                fragment.startActivity(intent)
                return Unit
            }
        }
    }

}
