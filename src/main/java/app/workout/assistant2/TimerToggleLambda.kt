/*
 * Handles a Boolean from a timer toggle. On true, it cancels the pending alarm broadcast and
 * clears its stored time. On false, it adjusts the activity's timers by elapsed, depending on the
 * current series, then finishes the workout. Both paths reset the background-time preference to
 * -1.
 */
package app.workout.assistant2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.billing2.AppHelpers
import com.galdeVik.pedro.gymWorkoutPlan.common.broadcast.AlarmReceiver
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity

internal class TimerToggleLambda(
    private val activity: WorkoutAssistant1RMActivity,
    private val elapsed: Long
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val isResting = p1 as Boolean
        if (isResting) {
            val intent = Intent(activity, AlarmReceiver::class.java)
            // AlarmManager.cancel only removes an alarm whose PendingIntent matches this receiver
            // intent and request code.
            PendingIntent.getBroadcast(
                activity,
                332,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            ).let { pendingIntent ->
                val alarmManager =
                    activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(pendingIntent)
                AppHelpers.saveLongPreference(
                    -1, activity,
                    "NOTIFICATION_TIME_WORKOUT"
                )
                AppHelpers.saveLongPreference(
                    -1, activity,
                    "NOTIFICATION_TIME_WORKOUT"
                )
            }
        } else {
            activity.workoutService?.let { workoutService ->

                val workoutExercise =
                    workoutService.exerciseModels[workoutService.currentExercisePosition]
                val serieType = workoutExercise.workoutExercise.type_serie
                // Series types 1 and 2 adjust timers only when the current series has a
                // non-positive value1; any other type always adjusts them.
                if (serieType == 1 || serieType == 2) {
                    val serie = workoutExercise.listSeries[workoutService.currentSeriePosition]
                    if (serie.value1.toLong() <= 0) {
                        activity.adjustTimers(elapsed)
                    }

                    // The status time shrinks only when it exceeds elapsed, so it stays positive:
                    // 90 with elapsed 30 becomes 60, but 20 stays 20.
                    if (workoutService.currentStatusTime > elapsed) {
                        workoutService.currentStatusTime -= elapsed
                    }


                } else {
                    activity.adjustTimers(elapsed)
                }
            }
            // Runs even when workoutService is null.
            activity.finishWorkout()
        }
        AppHelpers.saveLongPreference(
            -1,
            activity,
            "NOTIFICATION_TIME_WORKOUT_WENT_BACKGROUND"
        )
        return Unit
    }
}
