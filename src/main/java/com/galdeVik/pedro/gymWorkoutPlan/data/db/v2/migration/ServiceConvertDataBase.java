/*
 * Runs in the foreground while migrating the database on a background thread, then starts
 * SyncManager. It reports outcomes as "SERVICE_RESULT" intents whose "SYNC_RESULT" extra is
 * "SYNC_SUCCEED" or "SYNC_FAILURE", the action UpdateDataBaseActivity registers for. onCreate
 * builds the notification first because startForeground needs it. It then gets the
 * LocalBroadcastManager before the thread that can send results starts. SyncManager callbacks and
 * a 30 second timeout end in stopSelf.
 */
package com.galdeVik.pedro.gymWorkoutPlan.data.db.v2.migration;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.domain.sync.SyncManager;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

public class ServiceConvertDataBase extends Service implements SyncManager.SyncListener {

    private final IBinder binder = new LocalBinder();
    private LocalBroadcastManager broadcastManager;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private NotificationChannel notificationChannel;
    /**
     * Written by the migration thread and read by the CountDownTimer callback on the main thread;
     * volatile makes that write visible across threads.
     */
    private volatile boolean migrationFinished;

    /**
     * Has no members, so a client bound through onBind gets no handle to the service.
     */
    public class LocalBinder extends Binder {

    }

    private void finishService() {
        stopSelf();
    }

    /**
     * Depends on broadcastManager, which is null until onCreate assigns it.
     */
    private void sendResult(String result) {
        Intent intent = new Intent("SERVICE_RESULT");
        intent.putExtra("SYNC_RESULT", result);
        broadcastManager.d(intent);
    }

    @Override
    public void onSyncFailure() {
        sendResult("SYNC_FAILURE");
        finishService();
    }

    @Override
    public void onSyncSuccess() {
        sendResult("SYNC_SUCCEED");
        finishService();
    }

    /**
     * Must run before startForeground, which posts the builder filled in here; from API 26 the
     * builder uses channel "ID".
     */
    public void setupNotification()
    {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        notificationManager = (NotificationManager) ServiceConvertDataBase.this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel("ID", "Name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(ServiceConvertDataBase.this, notificationChannel.getId());
        } else {
            notificationBuilder = new NotificationCompat.Builder(ServiceConvertDataBase.this);
        }

        notificationBuilder.D(R.drawable.ic_stat_onesignal_default);
        notificationBuilder.v(BitmapFactory.decodeResource(ServiceConvertDataBase.this.getResources(), R.drawable.ic_onesignal_large_icon_default));
        notificationBuilder.o(getApplicationContext().getString(R.string.sincronizando_dados));
        notificationBuilder.n(getApplicationContext().getString(R.string.por_favor_aguarde));
        notificationBuilder.B(2);
        notificationBuilder.z(true);
        notificationBuilder.A(true);

        Intent notificationIntent = new Intent(ServiceConvertDataBase.this, MainActivity.class);
        // The tap intent opens MainActivity with request code 0; FLAG_UPDATE_CURRENT replaces the
        // extras of a matching existing PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(ServiceConvertDataBase.this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.m(contentIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setupNotification();

        // The service is started with startForegroundService on API 26 and above, which requires
        // startForeground soon after, so it is called first thing in onCreate.
        startForeground(1, notificationBuilder.b());

        broadcastManager = LocalBroadcastManager.getInstance(this);

        final SyncManager syncManager = new SyncManager(this);
        syncManager.setSyncListener(this);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                DataMigrator dataMigrator = new DataMigrator();
                dataMigrator.migrate(getApplicationContext());
                // Set before sendResult so the timeout check already sees the migration as done;
                // success is reported before SyncManager starts, and SyncManager's own callback
                // later sends a second result and stops the service.
                migrationFinished = true;
                sendResult("SYNC_SUCCEED");
                syncManager.start();
            }
        });

        // MIN_PRIORITY keeps the migration from competing with the main thread.
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();

        // Reports a failure if the migration has not finished within 30 seconds
        new CountDownTimer(30000, 1000) {
            @Override
            public void onFinish() {
                // After 30000 ms, if the thread has not set migrationFinished, onSyncFailure sends
                // SYNC_FAILURE and stops the service; onTick, every 1000 ms, does nothing.
                if (!migrationFinished && getApplicationContext() != null) {
                    onSyncFailure();
                }
            }

            @Override
            public void onTick(long l) {
            }
        }.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY means the system does not recreate the service after killing its
        // process until it is started again.
        return Service.START_NOT_STICKY;
    }
}
