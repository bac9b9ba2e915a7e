/*
 * Turns an integer action code, fixed when the object is built, into one behaviour of the 1RM
 * workout assistant screen, run each time the object is invoked. Codes 0 and 1 build and return
 * adapters. Code 2 stops the workout service and closes the screen. Code 3 discards a running
 * workout: it logs the paused time and analytics events, removes extra series, resets stored
 * values, cancels the workout alarm and closes the screen. Any other code asks for notification
 * permission.
 */
package app.workout.assistant2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityCompat
import app.analytics2.EventTracker
import app.db.DatabaseHelper
import app.billing2.AppHelpers as PreferenceHelper
import app.workout.ui4.ExerciseAdapter
import app.workout.ui4.WorkoutPagerAdapter
import com.galdeVik.pedro.gymWorkoutPlan.common.broadcast.AlarmReceiver
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import kotlin.math.absoluteValue

class WorkoutAssistantActionFunction(private val activity: WorkoutAssistant1RMActivity, private val action: Int) : () -> Any? {

    /**
     * Only codes 0 and 1 return something useful (an adapter). The other branches end in finish()
     * or requestPermissions(), so they return Unit.
     */
    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                WorkoutPagerAdapter(
                    activity.supportFragmentManager,
                    lifecycle = activity.lifecycle
                )
            }

            1 -> {
                ExerciseAdapter (AssistantEditLambda(activity, 0))
            }

            2 -> {
                // isInBackground is set before the service is stopped and the activity finishes.
                // Code 3 below ends the same way.
                activity.isInBackground = true
                activity.stopWorkoutService()
                activity.finish()
            }
            //Quando workout no ar e clica no botão discard
            3 -> {
                // The current time is stored on the activity first, so the paused interval is
                // measured up to the moment of the discard.
                activity.savedTimestamp = System.currentTimeMillis()
                activity.pausedAt?.let {
                    // The difference is taken as an absolute value and divided as a Long, so it
                    // truncates to whole minutes. For example, 150_000 ms paused gives 2 and
                    // 59_999 ms gives 0.
                    val duration = (activity.savedTimestamp?.minus(it)?.absoluteValue)?.div(60_000) // minutos
                    duration?.let { minutes -> activity.logWorkoutDuration(minutes) }
                }

                // Picks the analytics path. A plan whose tag_app_workout is -1 logs a user-workout
                // discard, any other plan logs a catalog discard (to the EventTracker only), and
                // no pending day logs a custom-workout discard. The plan must exist, because !!
                // throws on null.
                if (activity.pendingWorkoutDay != null) {
                    if (DatabaseHelper(activity)
                            .getWorkoutPlan(activity.pendingWorkoutDay!!.id_workout_plan)!!.tag_app_workout == -1
                    ) {
                        (activity.firebaseEvents as EventTracker).registerSimpleEvent("discard_user_workout")
                        activity.metaEvents.logEvent("discard_user_workout")
                    } else {
                        (activity.firebaseEvents as EventTracker).registerSimpleEvent("discard_workout_catalog")
                    }
                } else {
                    (activity.firebaseEvents as EventTracker).registerSimpleEvent("discard_workout_custom_workout")
                    activity.metaEvents.logEvent("discard_workout_custom_workout")
                }
                (activity.firebaseEvents as EventTracker).registerSimpleEvent("discard_workout")
                activity.metaEvents.logEvent("discard_workout")

                activity.stopWorkoutService()
                // Extra series are removed through the view model for each exercise in the
                // service's list. Nothing is removed when workoutService is null.
                activity.workoutService?.exerciseList?.forEach {
                    activity.viewModel.removeExtraSeries(it.workoutExercise)
                }
                PreferenceHelper.saveBoolean(activity, "FREE_USER_HAS_SEEN_1RM", true)
                PreferenceHelper.saveLong(-1L, activity, "NOTIFICATION_TIME_WORKOUT")
                val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(activity, AlarmReceiver::class.java)
                // AlarmManager.cancel removes only alarms whose PendingIntent matches this one.
                // That means the same request code and an Intent equal under filterEquals, which
                // here is the AlarmReceiver component.
                val pendingIntent = PendingIntent.getBroadcast(activity, 332, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                alarmManager.cancel(pendingIntent)
                PreferenceHelper.saveLong(-1L, activity, "NOTIFICATION_TIME_WORKOUT")
                activity.isInBackground = true
                activity.finish()
            }

            else -> {
                // The user's answer comes back to the activity's onRequestPermissionsResult tagged
                // with request code 127.
                ActivityCompat.requestPermissions(activity, arrayOf("android.permission.POST_NOTIFICATIONS"), 127)
            }
        }
    }

}
