/*
 * Runs a deferred task selected by kind (0 to 14, with any other value taking the final branch),
 * casting receiver and argument to the types that kind needs, so each caller must build it with a
 * matching pair before posting it. The kinds cover back-invoker registration, cache storage and
 * event logging. Several scroll an exercise dialog or fragment to a view and show a guide popup,
 * or bind a first series with fallbacks. Others run a task under a held lock, show font and widget
 * notices, run a delayed assistant step, log a login heartbeat, or do a two-step gatekeeper fetch
 * whose result is applied to a login button on its own thread.
 */
package app.callbacks2

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.LongSparseArray
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.editexercise.DialogActionInvoker
import app.editexercise.DialogActionInvoker2
import app.editexercise.EditWorkoutExerciseDialog
import app.exercise2.SeriesUiState
import app.workout.ui2.EditWorkoutExerciseFragment
import app.workout.ui2.FragmentActionInvoker
import app.workout3.FocusedFieldType
import app.workout3.SeriesExerciseModel
import cache.Entry
import cache.EntryKey
import com.facebook.login.widget.LoginButton
import com.google.firebase.firestore.core.a_2
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantBaseActivity
import events.EventLogger
import fonts.SelectableAdapter
import crashguard.CrashGuard
import login.LoginEventLogger
import settings.FetchedAppGateKeepers
import settings.FetchedAppGateKeepersManager
import java.util.concurrent.locks.Lock
import workout.stats.WidgetPinHelper

class DeferredTaskRunnable(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        when(kind){
            0->{
                // ActivityLazyInit posts this when the callbacks are created off the main thread,
                // so the registration runs on the main looper.
                val activity = receiver as ActivityResult
                val fragment = argument as FocusOwnerCallbacks
                activity.addObserverForBackInvoker(fragment)
            }
            1->{
                Entry.store(receiver as EntryKey, argument as LongSparseArray<*>)

            }
            2->{
               val eventName = receiver as String
                val buttonText = argument as String

                EventLogger.logEvent(eventName, buttonText, floatArrayOf())

            }
            3->{
                val view = receiver as ConstraintLayout
                // The scroll view is moved to the view's top, which is its offset within its
                // parent, before the popup is anchored to that view.
                val topQuick = view.top

                val carry = argument as EditWorkoutExerciseDialog
                carry.binding.scrollView.scrollTo(0, topQuick)

                val context = carry.requireContext()
                val title = carry.getString(R.string.tap_guide_title_input_values)
                val warmup = carry.getString(R.string.tap_guide_input_serie_values)
                val failure = carry.getString(R.string.determine_control_failure)
                // The popup gets the guide title, two body strings and a DialogActionInvoker of
                // kind 6 for its action. Kinds 5 and 8 repeat this sequence through
                // showTutorialTooltip and showDialog with other invokers.
                carry.showActionPopup(
                    context,
                    view,
                    title,
                    warmup,
                    failure,
                    DialogActionInvoker(carry, 6),
                    gravity = 48
                )
            }

            4->{
                val item = receiver as SeriesUiState
                argument as EditWorkoutExerciseDialog
                // The series to bind is chosen in order: the first entry of the UI state, else the
                // first row of the adapter's current list, else an empty series. refreshSeries
                // follows the bind in every case. For example, a state with no series and an
                // adapter with two rows binds the adapter's first row.
                if (item.seriesList.isNotEmpty()) {
                    val first = item.seriesList[0]
                    argument.bindSeriesValues(first)
                    argument.viewModel.refreshSeries()
                } else {
                    // Si no hay series en SeriesUiState, uso el adapter
                    val currentList = argument.newAdapter.differ.currentList
                    if (currentList.isNotEmpty()) {
                        val fallback = currentList[0]
                        argument.bindSeriesValues(fallback as SeriesExerciseModel)
                        argument.viewModel.refreshSeries()
                    } else {
                        // Realmente no hay series: serie vacía
                        val emptySerie = SeriesExerciseModel(
                            "",
                            WorkoutExerciseSerie(0f, 0f),
                            0,
                            false,
                            false,
                            FocusedFieldType.NONE,
                            true,
                            0
                        )
                        argument.bindSeriesValues(emptySerie)
                        argument.viewModel.refreshSeries()
                    }
                }

            }

            5->{
                val view = receiver as ConstraintLayout
                val topQuick = view.top
                val carry = argument as EditWorkoutExerciseDialog

                carry.binding.scrollView.scrollTo(0, topQuick)

                val context = carry.requireContext()
                val title = carry.getString(R.string.tap_guide_title_input_values)
                val warmup = carry.getString(R.string.tap_guide_input_serie_values)
                val failure = carry.getString(R.string.determine_control_failure)
                carry.showTutorialTooltip(
                    context,
                    view,
                    title,
                    warmup,
                    failure,
                    DialogActionInvoker2(carry, 7),
                    gravity = 48
                )
            }
            6->{
                val dialog = receiver as EditWorkoutExerciseDialog

                // Nothing happens while the dialog's adapter is empty. With rows present,
                // refreshSeries runs before the bind here, the reverse of the order in kinds 4 and
                // 7.
                if (dialog.newAdapter.itemCount > 0) {

                    dialog.viewModel.refreshSeries()

                    val item = argument as SeriesUiState
                    if (item.seriesList.isNotEmpty()) {
                        val first = item.seriesList[0]
                        // Uses bindSerieState rather than bindSeriesValues, with the same state,
                        // then adapter, then empty fallback as kind 4.
                        dialog.bindSerieState(first)
                    } else {
                        // Si no hay series en SeriesUiState, uso el adapter
                        val currentList = dialog.newAdapter.differ.currentList
                        if (currentList.isNotEmpty()) {
                            val fallback = currentList[0]
                            dialog.bindSerieState(fallback as SeriesExerciseModel)
                        } else {
                            // Realmente no hay series: serie vacía
                            val emptySerie = SeriesExerciseModel(
                                "",
                                WorkoutExerciseSerie(0f, 0f),
                                0,
                                false,
                                false,
                                FocusedFieldType.NONE,
                                true,
                                0
                            )
                            dialog.bindSerieState(emptySerie)
                        }
                    }

                }

            }

            7->{
                val item = receiver as SeriesUiState
                argument as EditWorkoutExerciseFragment
                // Same selection and bind-then-refresh order as kind 4, applied to
                // EditWorkoutExerciseFragment instead of the dialog.
                if (item.seriesList.isNotEmpty()) {
                    val first = item.seriesList[0]
                    argument.bindSeriesValues(first)
                    argument.viewModel.refreshSeries()
                } else {
                    // Si no hay series en SeriesUiState, uso el adapter
                    val currentList = argument.newAdapter.differ.currentList
                    if (currentList.isNotEmpty()) {
                        val fallback = currentList[0]
                        argument.bindSeriesValues(fallback as SeriesExerciseModel)
                        argument.viewModel.refreshSeries()
                    } else {
                        // Realmente no hay series: serie vacía
                        val emptySerie = SeriesExerciseModel(
                            "",
                            WorkoutExerciseSerie(0f, 0f),
                            0,
                            false,
                            false,
                            FocusedFieldType.NONE,
                            true,
                            0
                        )
                        argument.bindSeriesValues(emptySerie)
                        argument.viewModel.refreshSeries()
                    }
                }
            }
            8->{

                val view = receiver as ConstraintLayout
                val topQuick = view.top

                val carry = argument as EditWorkoutExerciseFragment
                carry.binding.scrollView.scrollTo(0, topQuick)

                val context = carry.requireContext()
                val title = carry.getString(R.string.tap_guide_title_input_values)
                val warmup = carry.getString(R.string.tap_guide_input_serie_values)
                val failure = carry.getString(R.string.determine_control_failure)
                // Same scroll-then-guide sequence as kind 3, through the fragment's showDialog
                // with a FragmentActionInvoker of kind 18.
                carry.showDialog(
                    context,
                    view,
                    title,
                    warmup,
                    failure,
                    FragmentActionInvoker(carry, 18),
                    gravity = 48
                )

            }
            9->{
                // Expects the lock to be held already. The finally block releases it even when the
                // task throws, and the exception still propagates out of run.
                val task2 = argument as Runnable
                val lock = receiver as Lock
                try {
                    task2.run()
                } finally {
                    lock.unlock()
                }

            }
            10->{
                val adapter = receiver as SelectableAdapter
                val typeface = argument as Typeface
                adapter.onTypefaceLoaded(typeface)
            }
            11->{

                val mContext = argument as Context
                // The toast appears only when the helper reports the widget as installed;
                // otherwise nothing is shown.
                if (WidgetPinHelper.hasWidgetInstalled(mContext)) {
                    Toast.makeText(mContext, mContext.getString(R.string.widget_installed), Toast.LENGTH_SHORT).show()
                }

            }
            12->{

                val handler3 = argument as Handler
                val activity: WorkoutAssistantBaseActivity = receiver as WorkoutAssistantActivity
                // The sleep blocks the calling thread for 2000 ms or 700 ms depending on
                // useShortDelay, so this kind needs to run off the main thread. The follow-up is
                // then posted through the given handler.
                try {
                    if (activity.useShortDelay) {
                        Thread.sleep(2000) // 2 sec
                    } else {
                        Thread.sleep(700)
                    }
                    handler3.post(a_2(activity, 27))
                } catch (e: InterruptedException) {
                    // If the sleep is interrupted, the stack trace is printed and the follow-up is
                    // never posted.
                    e.printStackTrace()
                }

            }
            13->{
                val logger = receiver as LoginEventLogger
                val bundle = argument as Bundle
                // Returns early while CrashGuard has LoginEventLogger disabled. Any throwable from
                // logging is passed to CrashGuard instead of escaping the runnable.
                if (CrashGuard.isDisabled(LoginEventLogger::class.java)) return
                try {
                    logger.appEvents.logEvent(bundle, "fb_mobile_login_heartbeat")
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(
                        LoginEventLogger::class.java,
                        e
                    )
                }

            }
            14-> {
                val appId = receiver as String
                val loginButton = argument as LoginButton
                // Fetches gatekeepers on the current thread, then posts a kind-15 runnable to the
                // button so the result is applied on the button's thread; 15 falls into the final
                // branch.
                val settings = FetchedAppGateKeepersManager
                    .getAppGateKeepersAsync(appId, false)
                loginButton.post(
                    DeferredTaskRunnable(
                        15,
                        loginButton,
                        settings
                    )
                )
            }
            else->{
                val button = receiver as LoginButton
                // Skips all work while CrashGuard has this button disabled.
                if (CrashGuard.isDisabled(button)) return
                val obj = argument as FetchedAppGateKeepers?
                if (obj != null) {
                    try {
                        if (obj.isDefaultGateOpen && button.visibility == View.VISIBLE) {
                            button.h(obj.appGateKeeper)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(button, e)
                    }
                }

            }
        }

    }
}
