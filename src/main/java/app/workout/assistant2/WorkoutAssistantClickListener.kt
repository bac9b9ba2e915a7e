/*
 * Handles taps on the 1RM workout assistant screen. The integer action code given at construction
 * picks one behaviour: going back, adding 15 seconds to the timer, opening the chronometer
 * settings, appending a blank exercise, showing the statistics dialog, toggling pause, stepping
 * back, or advancing. Most branches read or change the activity's bound workoutService, and each
 * treats a null service differently: some skip their work, some still log events, and code 3
 * throws. Analytics events go both to firebaseEvents, cast to EventTracker, and to metaEvents.
 */
package app.workout.assistant2

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.analytics2.EventTracker
import app.chronometer.ui.ChronometerConfigFragment
import app.db.DatabaseHelper
import workout.StatisticsData as WorkoutStatisticsData
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * One instance is built per button. Codes 0 and 5 both call onBackPressed.
 */
class WorkoutAssistantClickListener constructor(
    private val activity: WorkoutAssistant1RMActivity,
    private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                // The service's current status time and the activity's pendingRequestCode both
                // grow by 15_000. With no service neither changes, but the two events below are
                // still logged.
                activity.workoutService?.let { service ->
                    // Adiciona 15 segundos ao tempo atual
                    service.currentStatusTime += 15_000L
                    activity.pendingRequestCode += 15_000
                }
                (activity.firebaseEvents as EventTracker).registerSimpleEvent("add_15_seconds_current_timer")
                activity.metaEvents.trackEvent("add_15_seconds_current_timer")
            }

            2 -> {
                val dialog = ChronometerConfigFragment()
                // The callback is attached before show() so it is already in place whenever the
                // dialog is dismissed.
                dialog.dismissCallback = Workout1RMCallbacks(activity)
                dialog.show(activity.supportFragmentManager, "")
            }

            3 -> {
                // This needs a bound service, or it throws. The new exercise goes one position
                // after the last one, e.g. last position 4 gives 5. An empty list gives position 0.
                val exerciseOrderIndex = (activity.workoutService!!.exerciseList.lastOrNull()?.position ?: -1) + 1
                // The first non-null day, checked in the order workoutDay, evroTixDay,
                // freestyleWorkoutDay, historicWorkoutDay, exploreWorkoutDay, supplies the day id
                // for the blank exercise. evroTixDay gives workoutDayId rather than id. If all
                // five are null, nothing is added.
                if (activity.workoutDay != null) {
                    activity.addExercise(WorkoutExercise("", activity.workoutDay!!.id, "", -1, -1L, -1, "", exerciseOrderIndex, -1, ""))
                } else {
                    if (activity.evroTixDay != null) {
                        activity.addExercise(WorkoutExercise("", activity.evroTixDay!!.workoutDayId, "", -1, -1L, -1, "", exerciseOrderIndex, -1, ""))
                    } else {
                        if (activity.freestyleWorkoutDay != null) {
                            activity.addExercise(WorkoutExercise("", activity.freestyleWorkoutDay!!.id, "", -1, -1L, -1, "", exerciseOrderIndex, -1, ""))
                        } else {
                            if (activity.historicWorkoutDay != null) {
                                activity.addExercise(WorkoutExercise("", activity.historicWorkoutDay!!.id, "", -1, -1L, -1, "", exerciseOrderIndex, -1, ""))
                            } else {
                                if (activity.exploreWorkoutDay != null) {
                                    activity.addExercise(WorkoutExercise("", activity.exploreWorkoutDay!!.id, "", -1, -1L, -1, "", exerciseOrderIndex, -1, ""))
                                }
                            }
                        }
                    }
                }
            }

            4 -> {
                val service = activity.workoutService
                if (service != null) {
                    // The total time shown is the sum of the service's exercise, rest and
                    // preparation times.
                    val totalTime = service.exerciseTime + service.restTime + service.preparationTime
                    val currentService = activity.workoutService
                    // Estatísticas só são calculadas quando o serviço tem um treino carregado
                    val statisticsData = if (currentService != null && (currentService.workoutDay != null
                                || currentService.evroTixDay != null
                                || currentService.freestyleWorkoutDay != null
                                || currentService.historicWorkoutDay != null
                                || currentService.exploreWorkoutDay != null)
                    ) {
                        // The three activity counters are zeroed right before calculateStatistics
                        // runs. They are read back straight after it to fill the statistics.
                        activity.completedSeries = 0
                        activity.totalReps = 0
                        activity.totalVolume = 0.0f
                        activity.calculateStatistics(
                            currentService.currentExercisePosition,
                            currentService.currentSeriePosition,
                            currentService.superSerieIndex(),
                            currentService.exerciseList,
                            currentService.superSerieList
                        )
                        // Float division, then truncation. For example, 6 completed of 8 total
                        // gives 75, and 2 of 3 gives 66.
                        val progress = (activity.completedSeries.toFloat() / activity.totalSeries * 100).toInt()
                        WorkoutStatisticsData(
                            progress,
                            activity.workoutService!!.exerciseList.size,
                            activity.completedSeries,
                            activity.totalReps,
                            activity.totalVolume.toString(),
                            totalTime,
                            activity.completedExercises,
                            activity.workoutService?.exerciseList,
                            DatabaseHelper(activity).getUserProfile().unityType
                        )
                    } else {
                        // With no workout loaded, the dialog gets zero counts, an empty exercise
                        // list and a string resource where the user's unit type would be.
                        WorkoutStatisticsData(0, 0, 0, 0, "0", 0L, 0, ArrayList<Any?>(), activity.getString(2132020705))
                    }
                    val sharedPreferences = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
                    val time = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
                        .getLong("data_codigo_ativacao", -1L)
                    // PRO means the stored activation time lies in the future, or either stored
                    // flag is true. When the time was never stored it reads as -1, so only the
                    // flags can grant PRO.
                    val isPRO = Calendar.getInstance().timeInMillis < time
                            || sharedPreferences.getBoolean("isLifetimePro", false)
                            || sharedPreferences.getBoolean("isPRO", false)
                    val dialog = WorkoutStatisticsDialog()
                    // The service, statistics and PRO flag are set on the dialog before show(), so
                    // they are present when it is displayed.
                    dialog.realTimeWorkoutService = service
                    dialog.statisticsData = statisticsData
                    dialog.isPro = isPRO
                    dialog.show(activity.supportFragmentManager, dialog.tag)
                }
            }

            5 -> {
                activity.onBackPressed()
            }

            6 -> {
                // Dispatchers.Main queues this block, so the button update runs after this handler
                // returns, by which time the pause state below has already been flipped.
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    activity.updatePauseButton()
                }
                if (activity.workoutService != null) {
                    // The flipped value is taken from the state before the toggle. It is written
                    // back only after toggle() and saveAndUpdateNotification() have run. For
                    // example, a running workout ends with isPause true.
                    val isPause = !activity.workoutService!!.isPause
                    activity.workoutService!!.stateController.toggle()
                    activity.workoutService!!.saveAndUpdateNotification()
                    activity.workoutService!!.isPause = isPause
                }

                // Nothing is logged without a bound service. The event reflects the state after toggling.
                val toggledService = activity.workoutService ?: return
                if (toggledService.isPause) {
                    (activity.firebaseEvents as EventTracker).registerSimpleEvent("pause_workout")
                    activity.metaEvents.logEvent("pause_workout")
                } else {
                    (activity.firebaseEvents as EventTracker).registerSimpleEvent("restart_workout")
                    activity.metaEvents.logEvent("restart_workout")
                }
            }

            // Botão previous
            7 -> {
                // A paused workout is resumed first (toggle, save, clear the flag) so stepping
                // back always leaves the workout running.
                if (activity.workoutService?.isPause == true) {
                    activity.workoutService?.stateController?.toggle()
                    activity.workoutService?.saveAndUpdateNotification()
                    activity.workoutService?.isPause = false
                }
                activity.workoutService?.moveToPrevious()
                // The progress indicator restarts at 0 without animation, and its track colour is
                // reset.
                activity.binding.progressIndicator.setProgressCompat(0, false)
                activity.binding.progressIndicator.trackColor =
                    ContextCompat.getColor(activity, R.color.color_progress_indicator_fast)
            }

            else -> {
                // Every code not listed above, including negative ones, advances to the next
                // exercise.
                activity.goToNextExercise()
            }

        }
    }

}
