package com.galdeVik.pedro.gymWorkoutPlan.common.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import engagement.ReminderScheduler

/**
 * Alarms do not survive a reboot: once the device has started, the reminders are scheduled
 * again. The app enables this receiver whenever it schedules a notification.
 */
class DeviceBootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            val scheduler = ReminderScheduler(context)
            scheduler.scheduleWorkoutReminders()
            scheduler.scheduleInactivityReminders()
        }
    }
}
