package engagement

import android.content.Context
import app.analytics.MultiRoleHolder
import reminders.LembretesObj

/**
 * The reminder settings stored in the user profile; MultiRoleHolder (its kind 10, the reminders
 * helper) reads and writes them.
 */
class NotificationSettingsHandler(context: Context, kind: Int) {
    private val reminders = MultiRoleHolder(context, kind)

    fun loadSettings(): LembretesObj = reminders.loadReminders()

    /** Saves the settings with notifications off (frequency 0 is stored as NEVER_NOTIFICATION). */
    fun disableNotifications(settings: LembretesObj) {
        settings.frequency = 0
        reminders.saveReminders(settings)
    }
}
