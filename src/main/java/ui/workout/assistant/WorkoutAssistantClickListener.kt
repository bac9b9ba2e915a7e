/*
 * Handles clicks for several views of a WorkoutSummaryPanel, with mode choosing the action. Mode 0
 * appends a blank exercise to whichever parent the activity has open. Mode 1 expands the bottom
 * sheet. Modes 2 to 5 forward to the panel callback's onPanelAction. Any other mode logs an info
 * screen and shows a tip dialog. Every mode except 1 does nothing when panel.callback is null.
 */
package ui.workout.assistant

import com.galdeVik.pedro.gymWorkoutPlan.R
import android.view.View
import app.ui.dialogs.TipDialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WorkoutAssistantClickListener(
    private val panel: WorkoutSummaryPanel,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val callback = panel.callback
                if (callback != null) {
                    val activity = callback.activity
                    // Places the new exercise one past the last item. For example, a last position
                    // of 4 gives 5. An empty list makes the cast throw, so this mode relies on at
                    // least one item being present.
                    val position =
                        (activity.exerciseList.items.lastOrNull() as WorkoutExerciseModel).position + 1
                    // New empty exercise attached to whichever parent is currently open
                    if (activity.currentWorkout() != null) {
                        // Parents are checked in order: workout, day entry, plan, routine,
                        // program. The first non-null one supplies the parent id and the rest are
                        // ignored; if none is open, nothing is added. Apart from that id and the
                        // position, the arguments are empty strings or -1.
                        WorkoutAssistantActivity.addExercise(
                            activity,
                            WorkoutExercise("", activity.currentWorkout()!!.id, "", -1, -1L, -1, "", position, -1, "", -1L)
                        )
                    } else if (activity.currentDayEntry() != null) {
                        // A day entry contributes its workoutDayId rather than its own id.
                        WorkoutAssistantActivity.addExercise(
                            activity,
                            WorkoutExercise(
                                "", activity.currentDayEntry()!!.workoutDayId, "", -1, -1L, -1, "", position, -1, "",
                                -1L
                            )
                        )
                    } else if (activity.currentPlan() != null) {
                        WorkoutAssistantActivity.addExercise(
                            activity,
                            WorkoutExercise("", activity.currentPlan()!!.id, "", -1, -1L, -1, "", position, -1, "", -1L)
                        )
                    } else if (activity.currentRoutine() != null) {
                        WorkoutAssistantActivity.addExercise(
                            activity,
                            WorkoutExercise("", activity.currentRoutine()!!.id, "", -1, -1L, -1, "", position, -1, "", -1L)
                        )
                    } else if (activity.currentProgram() != null) {
                        WorkoutAssistantActivity.addExercise(
                            activity,
                            WorkoutExercise("", activity.currentProgram()!!.id, "", -1, -1L, -1, "", position, -1, "", -1L)
                        )
                    }
                }
            }
            1 -> {
                // Expands the sheet without consulting the callback.
                panel.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            2 -> {
                // Modes 2 through 5 all make this same call.
                panel.callback?.onPanelAction()
            }
            3 -> {
                panel.callback?.onPanelAction()
            }
            4 -> {
                panel.callback?.onPanelAction()
            }
            5 -> {
                panel.callback?.onPanelAction()
            }
            else -> {
                val callback = panel.callback
                if (callback != null) {
                    val activity = callback.activity
                    // Logs the same screen name to both trackers before the dialog opens.
                    activity.eventTracker.logScreen("info_muscle_fatigue_screen")
                    activity.analyticsLogger.logEvent("info_muscle_fatigue_screen")
                    val supportFragmentManager = activity.supportFragmentManager
                    val title = activity.getString(2132019977)
                    val message = activity.getString(2132019751)
                    val dialog = TipDialogFragment()
                    dialog.title = title
                    dialog.message = message
                    // The tag lets the fragment manager find this dialog by name later.
                    dialog.show(supportFragmentManager, "INFO_MESSAGE_DIALOG")
                }
            }
        }
    }
}
