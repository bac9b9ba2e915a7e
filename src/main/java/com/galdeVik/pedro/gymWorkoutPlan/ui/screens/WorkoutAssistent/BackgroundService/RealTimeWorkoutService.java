/*
 * Bound foreground service, marked @Deprecated. onCreate builds a notification, calls
 * startForeground with id 1, obtains broadcastManager and then cancels notification id 1. Clients
 * bind, get the instance from LocalBinder and call its public methods. broadcastStatus stores the
 * last status id and texts before passing an Intent to broadcastManager, so resendStatus can
 * repeat them. onDestroy cancels any timer.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.BackgroundServiceTeste.WorkoutSettings;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.ModoTreinoActivity;

import java.util.Locale;
import java.util.Timer;

@Deprecated
public class RealTimeWorkoutService extends Service {

    //Intent keys
    final static public String SERVICE_RESULT_BROADCAST_INTENT =
            "SERVICE_RESULT";
    /**
     * Receivers always get the status id under this key, but each text extra is added only when
     * that text is non-null, so they must handle a missing text.
     */
    final static public String RESULT_EXTRA_ID_STATUS =
            "ID_STATUS";
    final static public String RESULT_EXTRA_PRIMARY_TEXT =
            "TEXTO_PRIMARIO";
    final static public String RESULT_EXTRA_SECONDARY_TEXT =
            "TEXTO_SECUNDARIO";

    private NotificationManager notificationManager;
    private NotificationChannel notificationChannel;
    private Timer timer;
    /**
     * Id given to cancel. onCreate passes a literal 1 to startForeground, so the two refer to the
     * same notification only while this stays 1.
     */
    private int notificationId = 1;
    private NotificationCompat.Builder notificationBuilder;
    private e.q.a.a broadcastManager;
    /**
     * With these defaults, calling resendStatus before any broadcastStatus sends id -1 and two
     * empty texts. Empty strings are non-null, so both text extras are included.
     */
    private int lastStatusId = -1;
    private String lastPrimaryText = "";
    private String lastSecondaryText = "";

    /**
     * Runs before onCreate, so every string the service loads, including the notification title,
     * follows the language code from WorkoutSettings. On N and later the locale also becomes the
     * process-wide default list. From JELLY_BEAN_MR1 a new configured context replaces newBase,
     * and below that the shared Resources are updated in place.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Resources res = newBase.getResources();
        Configuration config = res.getConfiguration();
        Locale newLocale;

        WorkoutSettings workoutSettings = new WorkoutSettings(newBase);

        newLocale = new Locale(workoutSettings.getLanguageCode());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(newLocale);

            LocaleList localeList = new LocaleList(newLocale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);

            newBase = newBase.createConfigurationContext(config);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(newLocale);
            newBase = newBase.createConfigurationContext(config);

        } else {
            config.locale = newLocale;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        super.attachBaseContext(newBase);
    }


    public RealTimeWorkoutService() {

    }


    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LocalBinder extends Binder {
        public RealTimeWorkoutService getService() {
            // Return this instance so clients can call public methods
            return RealTimeWorkoutService.this;
        }
    }

    /**
     * Stores the values before sending so resendStatus repeats them exactly, including nulls,
     * which are again left out of the intent.
     */
    private void broadcastStatus(int idStatus, String primaryText, String secondaryText) {
        lastStatusId = idStatus;
        lastPrimaryText = primaryText;
        lastSecondaryText = secondaryText;

        Intent intent = new Intent(SERVICE_RESULT_BROADCAST_INTENT);
        if (primaryText != null) {
            intent.putExtra(RESULT_EXTRA_PRIMARY_TEXT, primaryText);
        }

        if (secondaryText != null) {
            intent.putExtra(RESULT_EXTRA_SECONDARY_TEXT, secondaryText);
        }

        intent.putExtra(RESULT_EXTRA_ID_STATUS, idStatus);
        broadcastManager.d(intent);
    }

    /**
     * broadcastManager is assigned in onCreate, which the system runs before onBind, so it is
     * already set when a bound client calls this.
     */
    public void resendStatus() {
        broadcastStatus(lastStatusId, lastPrimaryText, lastSecondaryText);
    }


    /**
     * Must run before startForeground, because it assigns notificationBuilder. On O and later a
     * high-importance channel is registered and the builder is tied to its id, while older
     * versions use the channel-less builder. Request code 0 with FLAG_UPDATE_CURRENT makes
     * repeated calls reuse one PendingIntent for ModoTreinoActivity and update its extras.
     */
    public void createForegroundNotification() {

        Vibrator v = (Vibrator) getServiceContext().getSystemService(Context.VIBRATOR_SERVICE);
        notificationManager = (NotificationManager) getServiceContext().getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            notificationChannel = new NotificationChannel("ID", "Name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);

            notificationBuilder  = new NotificationCompat.Builder(getServiceContext(), notificationChannel.getId());
        } else {
            notificationBuilder  = new NotificationCompat.Builder(getServiceContext());

        }

        notificationBuilder.D(R.drawable.ic_action_bar_haltere);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        notificationBuilder.o(getString(R.string.treino_em_execucao));
        notificationBuilder.n("");
        notificationBuilder.B(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.z(true);

        notificationBuilder.A(true);

        //Open activity
        Intent i = new Intent(getServiceContext(), ModoTreinoActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getServiceContext(), 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.m(pendingIntent);
    }

    public void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);

        }

    }

    /**
     * Nulling the field makes any later call, such as a client stop followed by onDestroy, do
     * nothing.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public Context getServiceContext() {
        return this;
    }


    /**
     * notificationBuilder must exist before startForeground reads it, and broadcastManager is
     * assigned here before any client can bind and trigger a broadcast.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        createForegroundNotification();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            startForeground(1, notificationBuilder.b());
        } else {
            startForeground(1, notificationBuilder.b());
        }
        broadcastManager = e.q.a.a.b(this);

        cancelNotification();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //Stop timer
        stopTimer();

    }

    /**
     * START_NOT_STICKY: if the process is killed, the system does not recreate the service until
     * something starts or binds it again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        return START_NOT_STICKY;

    }

}
