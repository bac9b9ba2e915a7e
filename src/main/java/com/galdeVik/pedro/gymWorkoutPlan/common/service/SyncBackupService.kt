/*
 * Runs a cloud backup sync as a foreground service and reports the outcome to the rest of the app
 * by local broadcast. onCreate shows an ongoing notification, creating its channel on API 26 and
 * up, and puts the service in the foreground. It then gets the LocalBroadcastManager, starts
 * CloudSyncHelper.syncWithCloud on a low-priority thread with the service as its SyncCallback, and
 * starts a DelayedNavigationTimer. Either callback broadcasts a "SERVICE_RESULT" intent whose
 * "SYNC_RESULT" extra carries the outcome, then calls stopSelf. onDestroy cancels the timer.
 */
package com.galdeVik.pedro.gymWorkoutPlan.common.service

import app.binder.ExerciseAdapterFactory

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.os.Vibrator

import app.channels.ControlClickListener


import app.ui.actions.DelayedNavigationTimer

import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity

import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastManager

import androidx.core.app.ServiceCompat
import app.notification.ChipViewHolder

import app.sync.CloudSyncHelper
import app.sync.SyncCallback

class SyncBackupService : Service(), SyncCallback {

    private val binder = ExerciseAdapterFactory()
    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder2: ChipViewHolder
    private lateinit var notificationChannel: NotificationChannel
    private lateinit var localBroadcaster: BroadcastManager
    /**
     * Nullable so that onDestroy can cancel it with a safe call even when onCreate never got as
     * far as creating it.
     */
    private var syncTimer: DelayedNavigationTimer? = null

    /**
     * Only receivers registered with this process's LocalBroadcastManager for "SERVICE_RESULT" get
     * the outcome. The service then stops itself, so one result ends the run.
     */
    override fun onSyncSucceeded() {
        Intent("SERVICE_RESULT").also { intent ->
            intent.putExtra("SYNC_RESULT", "SYNC_SUCCEED")
            localBroadcaster.sendBroadcast(intent)
        }
        stopSelf()
    }

    /**
     * Sends the same broadcast with "SYNC_FAILURE". A failure also stops the service, and nothing
     * here retries.
     */
    override fun onSyncFailed() {
        Intent("SERVICE_RESULT").also { intent ->
            intent.putExtra("SYNC_RESULT", "SYNC_FAILURE")
            localBroadcaster.sendBroadcast(intent)
        }
        stopSelf()
    }

    /**
     * Every binding client gets the same binder instance, the one held in the binder field.
     */
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Both startForeground branches below use this ID, and Android rejects 0 as a foreground
        // notification ID.
        val notificationId = 1
        // Notification channels exist only from API 26, so older versions build the notification
        // with a null channel ID.
        val notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = ControlClickListener.createNotificationChannel()
            notificationManager.createNotificationChannel(notificationChannel)
            ChipViewHolder(this, notificationChannel.id)
        } else {
            ChipViewHolder(this, null)
        }

        // The title and text pass through limitCharSequenceLength before they are stored.
        // notificationBuilder2 keeps the configured builder for the steps below.
        notificationBuilder2 = notificationBuilder.apply {
            notification.icon = R.drawable.ic_backup_24
            setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.notify_panel_notification_icon_bg))
            contentTitle = ChipViewHolder.limitCharSequenceLength(getString(R.string.backupTitle))
            contentText = ChipViewHolder.limitCharSequenceLength(getString(R.string.backupNotificationText))
            priority = 2
            setFlag(2, true)
            setFlag(8, true)
        }

        // Tapping the notification opens MainActivity. FLAG_IMMUTABLE is required for
        // PendingIntents from API 31, and FLAG_UPDATE_CURRENT replaces the extras of a matching
        // existing PendingIntent.
        notificationBuilder2.contentIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The notification is built once here, and startForeground then shows it under
        // notificationId.
        var notiBuilder = notificationBuilder2.build()
        // From API 30 on the foreground service is started with an explicit service type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ServiceCompat.startForeground(this, notificationId, notiBuilder, 1)
        } else {
            ServiceCompat.startForeground(this, notificationId, notiBuilder, 0)
        }

        // This is assigned before the sync thread starts below, because both result callbacks send
        // through it.
        localBroadcaster = BroadcastManager.getInstance(this)

        // Setting syncListener to the service routes the helper's outcome into onSyncSucceeded or
        // onSyncFailed.
        val uploadHelper = CloudSyncHelper(this@SyncBackupService).apply { syncListener =
            this@SyncBackupService
        }
        // The sync runs on a new plain thread rather than the main thread that runs onCreate.
        // MIN_PRIORITY lets it yield to the UI.
        val threadFactory = Thread(uploadHelper::syncWithCloud)
        threadFactory.priority = Thread.MIN_PRIORITY
        threadFactory.start()
        // The timer is kept in syncTimer so that onDestroy can cancel it.
        syncTimer = DelayedNavigationTimer(this).also { it.start() }
    }

    override fun onDestroy() {
        // A stopped service runs no further sync and sends no further result.
        syncTimer?.cancel()
        super.onDestroy()
    }

    /** Runs one more cloud sync on a background thread (the 60 s timer started in onCreate). */
    fun runSync() {
        // Each call builds a fresh helper and thread with the same listener. Its result is
        // therefore broadcast, and stops the service, just as the first run's does.
        val uploadHelper = CloudSyncHelper(this).apply { syncListener = this@SyncBackupService }
        Thread(uploadHelper::syncWithCloud).apply { priority = Thread.MIN_PRIORITY }.start()
    }

    /**
     * With START_NOT_STICKY, a service killed by the system is not recreated unless new start
     * intents are pending.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return START_NOT_STICKY
    }
}
