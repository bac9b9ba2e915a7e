/*
 * Runs a cloud sync as a foreground service with a notification and reports how it ended through a
 * local broadcast. onCreate does all the setup: it builds and posts the notification, assigns
 * syncClient, hands a CloudSyncHelper whose listener is this service to a BackgroundTask on a
 * minimum-priority thread, and starts a DelayedNavigationTimer. The sync then calls back
 * onSyncSucceeded or onSyncFailed. Each of these broadcasts a result and calls stopSelf, and
 * onDestroy then cancels the timer.
 */
package com.galdeVik.pedro.gymWorkoutPlan.service

import binder.ExerciseAdapterFactory

import app.sync.CloudSyncHelper
import app.sync.SyncCallback
import app.tasks.BackgroundTask
import app.ui.actions.DelayedNavigationTimer

import notifications.NotificationChannelFactory

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.os.Vibrator

import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import l1.i_2
import l1.y_2

class ServiceConvertDataBase : Service(), SyncCallback {
    val binder = ExerciseAdapterFactory()
    lateinit var notificationManager: NotificationManager
    lateinit var notificationChannel: NotificationChannel
    lateinit var notificationBuilder: y_2
    /**
     * Assigned in onCreate before the sync thread starts. Both sync callbacks go through
     * sendResult, which reads it, so a callback arriving before assignment would throw on the
     * lateinit.
     */
    lateinit var syncClient: androidx.localbroadcastmanager.content.LocalBroadcastManager
    var delayTime: DelayedNavigationTimer? = null

    override fun onSyncFailed() {
        sendResult("SYNC_FAILURE")
        stopSelf()
    }

    override fun onSyncSucceeded() {
        sendResult("SYNC_SUCCEED")
        stopSelf()
    }

    /**
     * Receivers listen for the action SERVICE_RESULT and read the SYNC_RESULT extra, which the
     * callbacks above set to SYNC_SUCCEED or SYNC_FAILURE.
     */
    fun sendResult(result: String?) {
        val intent = Intent("SERVICE_RESULT")
        intent.putExtra("SYNC_RESULT", result)
        syncClient!!.sendBroadcast(intent)
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * The suppression covers Notification.PRIORITY_MAX, a deprecated constant still set for
     * versions without notification channels.
     */
    @Suppress("DEPRECATION")
    override fun onCreate() {
        super.onCreate()
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Oreo on, so older versions pass a null channel ID
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Oreo
            notificationChannel = NotificationChannelFactory.createChannel()
            notificationManager.createNotificationChannel(notificationChannel)
            notificationBuilder = y_2(this, notificationChannel.id)
        } else {
            notificationBuilder = y_2(this, null)
        }

        notificationBuilder.y.icon = 2131231487
        notificationBuilder.e(
            BitmapFactory.decodeResource(
                this.resources,
                2131231418
            )
        )
        notificationBuilder.e = y_2.b(
            applicationContext.getString(
                2132023208
            )
        )
        notificationBuilder.f =
            y_2.b(applicationContext.getString(2132022878))

        notificationBuilder.k = Notification.PRIORITY_MAX
        notificationBuilder.d(Notification.FLAG_ONGOING_EVENT, true)
        notificationBuilder.d(Notification.FLAG_ONLY_ALERT_ONCE, true)
        val intent = Intent(this, MainActivity::class.java)

        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and later. With
        // request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse one PendingIntent and
        // replace its extras.
        val pending = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder.g = pending

        // The data-sync service type constant is passed only from Android R on; older versions get
        // NO_FLAGS, which is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            i_2.f(
                this, 1, notificationBuilder.a(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            i_2.f(
                this, 1, notificationBuilder.a(),
                NO_FLAGS
            )
        }
        syncClient = LocalBroadcastManager.getInstance(this)
        val dataBaseSync = CloudSyncHelper(this)
        dataBaseSync.syncListener = this
        // Minimum priority keeps the sync from competing with the UI thread. The thread starts
        // only after syncClient and the sync listener are set.
        val thread = Thread(BackgroundTask(2, this, dataBaseSync, false))
        thread.priority = Thread.MIN_PRIORITY
        thread.start()
        delayTime = DelayedNavigationTimer(this)
        delayTime?.start()
    }

    override fun onDestroy() {
        // A sync that ended stops the service; its 30 s timer must not report a failure after.
        delayTime?.cancel()
        super.onDestroy()
    }

    /**
     * START_NOT_STICKY means the system does not restart the service if its process is killed, so
     * another sync needs another start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return START_NOT_STICKY
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
