/*
 * Foreground service that runs one cloud backup sync and reports how it ended. onCreate builds an
 * ongoing notification, promotes the service to the foreground with it, creates a CloudDataManager
 * with this service as its sync listener, runs syncBackup on a low-priority background thread and
 * starts a one-minute CountDownTimer. The listener's success or failure callback, and the timer's
 * finish, each send a local broadcast with action SERVICE_RESULT and a SYNC_RESULT extra, then
 * call stopSelf. onDestroy cancels the timer so it cannot report after the service has stopped.
 * The broadcast manager must be set before the thread starts, since the callbacks send through it.
 */
package com.galdeVik.pedro.gymWorkoutPlan.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cloud.CloudDataManager;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.ImageStorage;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

public class SyncBackupService extends Service implements CloudDataManager.SyncListener {

    private NotificationManager notificationManager;
    private NotificationChannel notificationChannel;
    private NotificationCompat.Builder notificationBuilder;
    private Vibrator vibrator;
    /**
     * Passed to startForeground; updating or replacing the foreground notification later needs
     * this same id.
     */
    private int notificationId = 1;
    /**
     * Returned from onBind; LocalBinder declares no members, so a bound client gets no handle on
     * the service through it.
     */
    private final IBinder binder = new LocalBinder();
    private LocalBroadcastManager localBroadcastManager;
    private CountDownTimer countDownTimer;

    public class LocalBinder extends Binder {

    }

    private void finishService() {
        stopSelf();
    }

    /**
     * Local broadcasts reach only receivers in this app's process registered for SERVICE_RESULT;
     * BaseLoginActivity registers for it and compares the SYNC_RESULT extra with SYNC_SUCCEED and
     * SYNC_FAILURE.
     */
    private void broadcastResult(String message) {
        Intent intent = new Intent("SERVICE_RESULT");
        intent.putExtra("SYNC_RESULT", message);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Reached both from CloudDataManager and from the timer's onFinish, so a sync still running
     * after 60 s is reported as failed.
     */
    @Override
    public void onSyncFailure() {
        broadcastResult("SYNC_FAILURE");
        finishService();
    }

    @Override
    public void onSyncSucceeded() {
        broadcastResult("SYNC_SUCCEED");
        finishService();
    }

    public Context getContext() {
        return this;
    }

    public void setupNotification() {
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; there the channel is created before the
        // builder that names it, and older levels use the builder without a channel id.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String NOTIFICATION_CHANNEL_ID = "ID";
            String channelName = "Name";

            notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);

            notificationBuilder = new NotificationCompat.Builder(getContext(), notificationChannel.getId());
        } else {
            notificationBuilder = new NotificationCompat.Builder(getContext());
        }

        // setOngoing keeps the notification from being swiped away during the sync, and
        // setOnlyAlertOnce stops sound or vibration from repeating if it is rebuilt.
        notificationBuilder
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_onesignal_large_icon_default))
                .setContentTitle(getContext().getString(R.string.sincronizando_dados))
                .setContentText(getContext().getString(R.string.por_favor_aguarde))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOngoing(true)
                .setOnlyAlertOnce(true);

        Intent intent = new Intent(getContext(), MainActivity.class);
        // Tapping the notification opens MainActivity; with request code 0 and
        // FLAG_UPDATE_CURRENT, an existing matching PendingIntent is reused and its extras
        // replaced.
        PendingIntent pIntent = ImageStorage.Companion.getActivityPendingIntent(getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY: if the system kills the process, the service is not recreated, so an
        // interrupted sync does not restart by itself.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // setupNotification must run first, because startForeground below needs the built
        // notification.
        setupNotification();
        // On API 30 and above the foreground service type is given as data sync; earlier levels
        // pass 0.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ServiceCompat.startForeground(SyncBackupService.this, notificationId, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            ServiceCompat.startForeground(SyncBackupService.this, notificationId, notificationBuilder.build(), 0);

        }
        // Assigned before the sync thread starts, since onSyncSucceeded and onSyncFailure
        // broadcast through it and may run on that thread.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        CloudDataManager cloudDataManager = new CloudDataManager(getContext());
        cloudDataManager.setSyncListener(this);

        Thread syncBackup = new Thread(new Runnable() {
            @Override
            public void run() {
                cloudDataManager.syncBackup();
            }
        });

        // Runs the sync at the lowest thread priority so it competes less with the main thread for
        // CPU time.
        syncBackup.setPriority(Thread.MIN_PRIORITY);
        syncBackup.start();

        // Reports a failure if the sync has not finished within a minute
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (getContext() == null)
                    return;
                onSyncFailure();
            }
        };
        // The timer was created in onCreate, on the main thread, so onFinish also runs there; with
        // 60000 ms total it fires 60 s after this call unless onDestroy cancels it.
        countDownTimer.start();
    }
}
