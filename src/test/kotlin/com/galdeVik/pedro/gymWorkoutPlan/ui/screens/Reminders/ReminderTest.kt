/*
 * Tests the reminders flow under Robolectric. Tests open ReminderActivity from the Intent its
 * settings entry sends, tap the day switch and the frequency dialog, and check three things: what
 * a fresh MultiRoleHolder(app, 10) loads, what the shadow AlarmManager holds and what the shadow
 * NotificationManager posted. A scheduled alarm is fired by sending its PendingIntent by hand, and
 * the posted notification's content Intent is used to build MainActivity. Two tests need no
 * screen: one seeds the legacy REMINDERS preference and checks that it is moved, and the other
 * passes fixed times to WrapperHandler's time helpers.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Reminders

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.dialogs.ReminderFrequencyDialog
import app.analytics.MultiRoleHolder
import app.analytics.WrapperHandler
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.common.broadcast.AlarmReceiver
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.google.android.material.materialswitch.MaterialSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import java.util.Calendar

// Job 28: the reminders screen (opened from its settings entry) turns a day on, asks for the Android 13 notification permission, saves it, and the alarm it schedules makes
// AlarmReceiver post the reminder; after a reboot DeviceBootReceiver schedules it again. The on/off card's
// dialog sets the frequency, and switching the day off clears it.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ReminderTest {

    /**
     * Every test reaches the reminders screen through this rule's openSettingsEntry.
     */
    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aReminderSwitchedOnIsSavedScheduledPostedAndRescheduledAfterReboot() {
        // With notifications off, the first switch tap is expected to request POST_NOTIFICATIONS.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        // .second is the Intent the settings entry started; the controller in .first is not used
        // here.
        val opened = host.openSettingsEntry(R.id.more_settings_activity_7).second
        val screen = Robolectric.buildActivity(ReminderActivity::class.java, opened).setup().get()
        host.tap(screen.findViewById<MaterialSwitch>(R.id.reminder1Switch))
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(screen).lastRequestedPermission.requestedPermissions[0])
        // A new MultiRoleHolder reads back what the tap stored, so this checks what was persisted,
        // not what the screen holds.
        val saved = MultiRoleHolder(app, 10).loadReminderSettings()
        assertTrue(saved.enabled1)
        assertTrue(saved.frequency != 0)

        val alarms = app.getSystemService(AlarmManager::class.java)
        // nextScheduledAlarm is the earliest pending alarm; !! fails the test if the switch
        // scheduled none.
        val alarm = shadowOf(alarms).nextScheduledAlarm!!
        // savedIntent is the Intent wrapped in the alarm's PendingIntent.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, fired.component!!.className)
        // Notifications are turned back on before the alarm fires, so the notification posted by
        // the receiver is recorded.
        notifications.setNotificationsEnabled(true)
        // send() delivers the broadcast as the alarm would. Idling the main looper lets
        // AlarmReceiver run and post.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that exactly one notification was posted.
        val posted = notifications.allNotifications.single()
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        // The different defaults (-1 and -2) make the check fail when the id_notificacao extra is
        // missing on either side.
        assertEquals(fired.getIntExtra("id_notificacao", -1), opens.getIntExtra("id_notificacao", -2))

        // Every alarm is cancelled, so only the boot broadcast below can schedule one again.
        shadowOf(alarms).scheduledAlarms.forEach { alarms.cancel(it.operation) }
        assertNull(shadowOf(alarms).nextScheduledAlarm)
        // ACTION_BOOT_COMPLETED reaches the app's boot receiver; after idling, an alarm must be
        // pending again.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(alarms).nextScheduledAlarm)

        host.tap(screen.findViewById<View>(R.id.on_off_card))
        // The cast fails if the fragment under the tag SOCIAL_MEDIA_DIALOG is not a
        // ReminderFrequencyDialog.
        val frequency = screen.supportFragmentManager.findFragmentByTag("SOCIAL_MEDIA_DIALOG") as ReminderFrequencyDialog
        // Tapping card_four and then label_two must save a frequency that loads back as 3.
        host.tap(frequency.requireView().findViewById<View>(R.id.card_four))
        host.tap(frequency.requireView().findViewById<View>(R.id.label_two))
        assertEquals(3, MultiRoleHolder(app, 10).loadReminderSettings().frequency)
        // A second tap on the same switch turns the day off, and enabled1 loads back false.
        host.tap(screen.findViewById<MaterialSwitch>(R.id.reminder1Switch))
        assertFalse(MultiRoleHolder(app, 10).loadReminderSettings().enabled1)
    }

    @Test
    fun aTappedReminderOpensTheMainScreenWithItsTitleAndTextInTheDialog() {
        val opened = host.openSettingsEntry(R.id.more_settings_activity_7).second
        val screen = Robolectric.buildActivity(ReminderActivity::class.java, opened).setup().get()
        host.tap(screen.findViewById<MaterialSwitch>(R.id.reminder1Switch))
        // Notifications are not disabled in this test, so firing the first scheduled alarm posts
        // right away.
        shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // MainActivity is built from the notification's content Intent, as a tap on the
        // notification would start it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (main.supportFragmentManager.findFragmentByTag("DialogCustomNotificacao") as DialogFragment).dialog!!.window!!.decorView
        // The message is the last child of container_4; its other children are not checked.
        val message = dialog.findViewById<ViewGroup>(R.id.container_4).let { it.getChildAt(it.childCount - 1) as TextView }
        assertEquals(
            listOf(posted.extras.getString(Notification.EXTRA_TITLE), posted.extras.getString(Notification.EXTRA_TEXT)),
            listOf(dialog.findViewById<TextView>(R.id.caption2).text.toString(), message.text.toString()),
        )
    }

    @Test
    fun legacyRemindersMoveIntoTheProfileOnceAndOffDaysDefaultToSevenPm() {
        // Seeds the legacy JSON under LembretesObj: frequency 3, and Monday on at 123456 ms.
        // commit() writes synchronously, so the load below sees it.
        app.getSharedPreferences("REMINDERS", Context.MODE_PRIVATE).edit()
            .putString("LembretesObj", """{"frequency":3,"mondayEnabled":true,"mondayTime":123456}""").commit()
        val settings = MultiRoleHolder(app, 10).loadReminderSettings()
        assertEquals(3, settings.frequency)
        assertTrue(settings.enabled1)
        // Monday's stored time becomes time1 unchanged.
        assertEquals(123456L, settings.time1)
        assertFalse(settings.enabled2)
        // A day missing from the JSON stays off, and its time falls at hour 19 in the default time
        // zone.
        assertEquals(19, Calendar.getInstance().apply { timeInMillis = settings.time2 }.get(Calendar.HOUR_OF_DAY))
        // The legacy key is removed after the move, so a later load cannot import it again.
        assertNull(app.getSharedPreferences("REMINDERS", Context.MODE_PRIVATE).getString("LembretesObj", null))
    }

    @Test
    fun notificationTimesFollowTheWorkoutTime() {
        // Today at 18:30 local time; seconds and milliseconds stay those of now.
        val workout = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 18); set(Calendar.MINUTE, 30) }.timeInMillis
        // With first argument 1 and the workout time passed twice, the result is 18:10, 20 minutes
        // before 18:30.
        val before = Calendar.getInstance().apply { timeInMillis = WrapperHandler.notificationTime(1, workout, workout) }
        assertEquals(18, before.get(Calendar.HOUR_OF_DAY))
        assertEquals(10, before.get(Calendar.MINUTE))
        // A third argument of -1 gives -1 back.
        assertEquals(-1L, WrapperHandler.notificationTime(1, workout, -1L))
        val morning = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 7) }.timeInMillis
        // First argument 0 with a 7 o'clock time also gives -1.
        assertEquals(-1L, WrapperHandler.notificationTime(0, workout, morning))
        // partOfDay returns 29 for 7 o'clock and 9 for 20 o'clock.
        assertEquals(29, WrapperHandler.partOfDay(morning))
        assertEquals(9, WrapperHandler.partOfDay(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 20) }.timeInMillis))
    }
}
