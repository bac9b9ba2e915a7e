package engagement

import android.content.Context
import app.analytics.WrapperHandler

/**
 * Schedules the app's reminder notifications: the next workout reminder from the notification
 * settings, and the inactivity reminder a week ahead. WrapperHandler (its Context kind) holds the
 * alarm logic.
 */
class ReminderScheduler(context: Context) {
    private val scheduler = WrapperHandler(context)

    fun scheduleWorkoutReminders() = scheduler.scheduleNextWorkoutNotification()

    fun scheduleInactivityReminders() = scheduler.scheduleWeeklyNotification()

    /** Reschedules the workout reminder after the workout times changed. */
    fun schedule() = scheduleWorkoutReminders()
}
