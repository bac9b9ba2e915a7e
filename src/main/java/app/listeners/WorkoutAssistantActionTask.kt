/*
 * Runs one of several wind-down actions on a WorkoutAssistantActivity when invoked as a
 * no-argument function, choosing the action by an integer code fixed at construction. Codes 0 and
 * 1 run the same full shutdown: save progress, stop the assistant service, store -1 for the
 * workout notification time, cancel the reminder alarm, flag the close as user-initiated and
 * finish. Code 2 asks for the notification permission and code 3 leaves finishing to the activity.
 * WorkoutAssistantClickHandler passes an instance with code 3 as a confirm dialog's allow
 * listener.
 */
package app.listeners

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.billing2.AppHelpers
import androidx.core.app.ActivityCompat
import com.galdeVik.pedro.gymWorkoutPlan.common.broadcast.AlarmReceiver
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity

/**
 * Each invocation repeats the same action, because the code cannot change after construction.
 */
class WorkoutAssistantActionTask(val action: Int, val activity: WorkoutAssistantActivity) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                activity.saveWorkoutProgress()
                activity.stopAssistantService()
                AppHelpers.saveLongPreference(-1L, activity.applicationContext, "NOTIFICATION_TIME_WORKOUT")
                val applicationContext = activity.applicationContext
                val intent = Intent(applicationContext, AlarmReceiver::class.java)
                // Cancel the scheduled workout reminder alarm
                PendingIntent.getBroadcast(applicationContext, 332, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT).also {
                    // AlarmManager.cancel removes an alarm only if its PendingIntent matches this
                    // one by request code 332 and an equal AlarmReceiver intent; the flags do not
                    // affect that match.
                    val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    alarmManager.cancel(it)
                }
                AppHelpers.saveLongPreference(
                    -1L,
                    applicationContext,
                    "NOTIFICATION_TIME_WORKOUT"
                )
                // The flag is set before finish() so teardown code that runs after it can tell
                // this close was deliberate.
                activity.isClosingByUser = true
                activity.finish()
            }

            // Code 1 repeats code 0's sequence step for step.
            1 -> {
                activity.saveWorkoutProgress()
                activity.stopAssistantService()
                AppHelpers.saveLongPreference(
                    -1L,
                    activity.applicationContext, "NOTIFICATION_TIME_WORKOUT"
                )
                val context = activity.applicationContext
                val intent = Intent(context, AlarmReceiver::class.java)
                // Cancel the scheduled workout reminder alarm
                PendingIntent.getBroadcast(context, 332, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT).also {
                    val alarmManager =
                        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    alarmManager.cancel(it)
                }
                AppHelpers.saveLongPreference(-1L, context, "NOTIFICATION_TIME_WORKOUT")
                activity.isClosingByUser = true
                activity.finish()
            }

            2 -> {
                // The permission is named by its string, and the outcome returns to the activity's
                // permission-result callback with request code 127.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf("android.permission.POST_NOTIFICATIONS"),
                    127
                )
            }

            // Any code other than 0 to 3 stops the service and closes without saving progress,
            // clearing the preference or cancelling the alarm.
            3 -> activity.finishWorkout()
            else -> activity.stopAssistantService()
                .also { activity.isClosingByUser = true }
                .also { activity.finish() }
        }

    }
}
