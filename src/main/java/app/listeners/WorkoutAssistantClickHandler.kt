/*
 * Maps a fixed integer code to one workout-assistant UI action when a view is clicked. Most
 * branches go through the activity's nullable assistantService, so those clicks do nothing while
 * it is null. Code 10 reads the remote config string "finish_workout_flow_version". Only for
 * "DEFAULT", and only while some exercise is unfinished, does it show a confirm dialog whose allow
 * listener is a WorkoutAssistantActionTask with code 3. Every other case finishes at once. Dialogs
 * are shown through the activity's supportFragmentManager, and the chronometer settings dialog
 * reports back to a WorkoutAssistantDialogCallbacks.
 */
package app.listeners

import android.view.View
import androidx.compose.runtime.l_2
import app.chronometer.ui.ChronometerConfigFragment
import app.ui.dialogs.ConfirmDialogFragment
import app.ui.dialogs.TipDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity

/**
 * Each clickable view gets its own instance, and any code outside 0 to 11 falls through to hiding
 * the panel.
 */
class WorkoutAssistantClickHandler(val action: Int, val activity: WorkoutAssistantActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.assistantService?.let {
                    // The menu is anchored to the clicked view and opens for the exercise the
                    // service currently shows.
                    WorkoutAssistantActivity.showExerciseMenu(activity, v, it.currentExercisePosition)
                }
            }
            // Codes 1 and 7 both go through onBackPressed, so they get whatever back handling the
            // activity defines.
            1 -> activity.onBackPressed()
            2 -> {
                ChronometerConfigFragment()
                    .also { it.dismissCallback = WorkoutAssistantDialogCallbacks(activity) }
                    .show(activity.supportFragmentManager, "")
            }
            // Codes 3, 4 and 5 share one call with true, and code 6 makes the same call with
            // false.
            3, 4, 5 -> WorkoutAssistantActivity.handleTimerClick(activity, true)
            6 -> WorkoutAssistantActivity.handleTimerClick(activity, false)
            7 -> activity.onBackPressed()
            8 -> activity.assistantService?.moveToNext()
            9 -> activity.assistantService?.moveToPrevious()
            10 -> {

                // Any other config value skips the pending-exercise check and finishes directly.
                if (FirebaseRemoteConfig.getInstance().getString("finish_workout_flow_version") == "DEFAULT") {
                    // Ask for confirmation while some exercises are still unfinished
                    val workoutAllowFinishConfirm =
                        activity.assistantService?.let { workoutAssistantModel ->
                            workoutAssistantModel
                                .exerciseModels
                                .any { exerciseModel -> !exerciseModel.isFinished }
                        } == true

                    // With five exercises and four finished, any() is true and the dialog appears;
                    // if all are finished or the service is null, the == true comparison fails and
                    // the workout finishes at once.
                    if (workoutAllowFinishConfirm) {
                        val title = activity.getString(R.string.title_pending_exercise)
                        val description = activity.getString(R.string.descr_pending_exercise)
                        val positive = activity.getString(R.string.all_pending_exercise)
                        val negative = activity.getString(R.string.btn_cancel_dialog)
                        // Confirming runs activity.finishWorkout() through the task, so it ends
                        // the same way as the path without confirmation.
                        val callback = WorkoutAssistantActionTask(3, activity)
                        val bundle = l_2.f("title", title, "description", description)
                        bundle.putString("positiveButtonText", positive)
                        bundle.putString("negativeButtonText", negative)
                        ConfirmDialogFragment()
                            .also { it.arguments = bundle }
                            .also { it.allowClickListener = callback }
                            .show(activity.supportFragmentManager, "DELETE_DIALOG")
                        // These events are recorded only when the pending-exercise dialog is
                        // actually shown.
                        activity.eventTracker.registerSimpleEvent("finish_workout_pending_screen")
                        activity.screenTracker.logScreen("finish_workout_pending_screen")
                    } else activity.finishWorkout()
                } else activity.finishWorkout()


            }
            11 -> {
                activity.assistantService?.let {
                    val exerciseNotes =
                        it.exerciseModels[it.currentExercisePosition].note
                    val viewExerciseInfoTitle =
                        activity.getString(R.string.view_exercise_info_title)

                    TipDialogFragment()
                        .also { dialog -> dialog.heading = viewExerciseInfoTitle }
                        .also { dialog -> dialog.message = exerciseNotes }
                        .show(activity.supportFragmentManager, "INFO_MESSAGE_DIALOG")

                    // Tracking runs only when the service exists and the notes dialog was shown.
                    activity.eventTracker.registerSimpleEvent("comments_exercise_screen")
                    activity.screenTracker.logScreen("comments_exercise_screen")
                }
            }
            else -> {
                WorkoutAssistantActivity.setPanelVisible(activity, false)
                // The visual state and the isPanelVisible flag are updated together so that they
                // stay in step.
                activity.isPanelVisible = false
            }
        }
    }
}
