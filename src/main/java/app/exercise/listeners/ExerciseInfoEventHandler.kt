/*
 * Applies values passed to invoke onto the exercise info activity. The mode fixed at construction
 * says how the argument is read, so it must be an ExerciseDisplayState, an Intent or a
 * HistoricEvent to match, or the as cast throws ClassCastException. Display states set the two
 * muscle labels. Historic events open a dialog or launch another screen through the same
 * resultLauncher used for intents.
 */
package app.exercise.listeners

import android.content.Intent
import android.view.View
import app.exercise2.EditRegisterHistoric
import app.exercise2.HistoricEvent
import app.exercise2.MediumNotificationEvent
import app.exercise2.NeverNotificationEvent
import app.exercise2.RecordsRefreshAction
import app.workout3.ExerciseDisplayState
import com.google.android.material.textview.MaterialTextView
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.ExerciseInfoActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import java.util.Calendar

// mode 0 shows the display state, mode 1 launches an intent, any other mode handles screen events
class ExerciseInfoEventHandler(
    val activity: ExerciseInfoActivity,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? {
        activity.run {
            when (this@ExerciseInfoEventHandler.mode) {
                0 -> {
                    val state = t as ExerciseDisplayState
                    // An empty primaryLabel hides the main-muscles text with GONE, so it takes no
                    // layout space.
                    if (state.primaryLabel != "") {
                        (binding.textMainMuscles as MaterialTextView).visibility = View.VISIBLE
                        val primaryCount = state.primaryCount
                        val primaryLabel = state.primaryLabel
                        // A count above one picks 2132020042 and one or fewer picks 2132020041,
                        // each formatted with the label; for example, a count of 2 uses the first.
                        if (primaryCount > 1) {
                            (binding.textMainMuscles as MaterialTextView).text = getString(2132020042, primaryLabel)
                        } else {
                            (binding.textMainMuscles as MaterialTextView).text = getString(2132020041, primaryLabel)
                        }
                    } else {
                        (binding.textMainMuscles as MaterialTextView).visibility = View.GONE
                    }
                    val secondaryLabel = state.secondaryLabel
                    // The secondary label follows the same rules independently, so either view can
                    // be hidden while the other shows.
                    if (secondaryLabel != "") {
                        (binding.textSecondaryMuscles as MaterialTextView).visibility = View.VISIBLE
                        if (state.secondaryCount > 1) {
                            (binding.textSecondaryMuscles as MaterialTextView).text = getString(2132020046, secondaryLabel)
                        } else {
                            (binding.textSecondaryMuscles as MaterialTextView).text = getString(2132020045, secondaryLabel)
                        }
                    } else {
                        (binding.textSecondaryMuscles as MaterialTextView).visibility = View.GONE
                    }
                }
                1 -> {
                    val intent = t as Intent
                    resultLauncher.launch(intent)
                }
                else -> {
                    val notification = t as HistoricEvent
                    // Only four subtypes are handled; any other HistoricEvent matches no branch
                    // and nothing happens.
                    when (notification) {
                        is MediumNotificationEvent -> {
                            // Builds a new entry for the current exercise at the present time,
                            // with the position from displayState.d(), or 0 when that is null.
                            showHistoricDialog(
                                FinishedExercise(
                                    "", "",
                                    exerciseId, exerciseTag, Calendar.getInstance().timeInMillis,
                                    "", viewModel.displayState.d()?.position ?: 0,
                                    "", -1, true,
                                    -1
                                )
                            )
                        }
                        is NeverNotificationEvent -> {
                            showEditDialog()
                        }
                        is RecordsRefreshAction -> {
                            val target = Intent(activity, LandingPageActivity::class.java)
                            resultLauncher.launch(target)
                        }
                        is EditRegisterHistoric -> {
                            // Unlike the first branch, the dialog opens on the event's existing
                            // finishedExercise.
                            showHistoricDialog(notification.finishedExercise)
                        }
                    }
                }
            }
        }
        // Every mode returns Unit, so callers get no value back.
        return Unit
    }
}
