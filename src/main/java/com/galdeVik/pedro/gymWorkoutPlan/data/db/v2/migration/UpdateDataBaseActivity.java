/*
 * Shown while the database is upgraded. It posts an update notification and starts
 * ServiceConvertDataBase unless it is already running. It then listens through
 * LocalBroadcastManager for "SERVICE_RESULT". The later and close buttons, like the system back
 * key, go through onBackPressed. That method opens MainActivity once syncDone is true, and until
 * then swaps the rate-us view for the loading view. The receiver sets syncDone on either result
 * and, if the loading view is showing, calls onBackPressed again to leave.
 */
package com.galdeVik.pedro.gymWorkoutPlan.data.db.v2.migration;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.util.ServiceUtils;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

public class UpdateDataBaseActivity extends AppCompatActivity {

    /**
     * Becomes true on SYNC_SUCCEED and on SYNC_FAILURE alike, so a failed sync also lets the user
     * continue.
     */
    private boolean syncDone = false;
    /**
     * Assigned at the end of bindClickListeners; onBackPressed dereferences both, so it needs that
     * method to have run.
     */
    private View rateUsView;
    private View loadingView;
    private BroadcastReceiver syncReceiver;

    private void openMainActivity() {
        Intent it = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so MainActivity becomes the
        // only one and back does not return here.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
        finish();
    }

    private void bindClickListeners() {
        findViewById(R.id.view_avaliar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID")));
                // After opening the store page, cancelAll removes every notification this app has
                // posted, including the one from showUpdateNotification.
                if (getApplicationContext() != null) {
                    NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancelAll();
                }
            }
        });

        findViewById(R.id.view_depois).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this and the close button go through onBackPressed, so they share its
                // wait-until-sync rule.
                onBackPressed();
            }
        });

        findViewById(R.id.view_fechar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        rateUsView = findViewById(R.id.view_rate_us);
        loadingView = findViewById(R.id.view_loading);
    }

    /**
     * Creates channel "my_channel_id_03" with high importance on API 26 and above. The store-page
     * PendingIntent is created with request code 0 and flags 0, so an existing matching one is
     * reused unchanged; it is passed to two builder calls.
     */
    private void showUpdateNotification() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String CHANNEL_ID = "my_channel_id_03";
        CharSequence name = "Gym WP Updated";
        String Description = "Channel description";
        int importance = NotificationManager.IMPORTANCE_HIGH;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
        final PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationChannel.setDescription(Description);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.parseColor("#ed5d00"));
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        mBuilder.g(true);
        mBuilder.p(-1);
        mBuilder.J(System.currentTimeMillis());
        mBuilder.D(R.drawable.ic_action_bar_haltere);
        mBuilder.o(getString(R.string.inf_atualizacao_notificacao_titulo));
        mBuilder.n(getString(R.string.inf_atualizacao_notificacao_texto));
        mBuilder.l("");
        NotificationCompat.c bigPictureStyle = new NotificationCompat.c();
        bigPictureStyle.h(getString(R.string.inf_atualizacao_notificacao_texto));
        mBuilder.F(bigPictureStyle);
        mBuilder.a(0, getString(R.string.avaliar), pendingIntent);
        mBuilder.i(ContextCompat.getColor(getApplicationContext(), R.color.material_orange_A700));
        mBuilder.m(pendingIntent);
        // Fixed id 1, shared with both alarm receivers, so any of them replaces the others.
        mNotificationManager.notify(1, mBuilder.b());
    }

    @Override
    public void onBackPressed() {
        // Until a result arrives, back does not leave: it shows the loading view, and the receiver
        // calls this method again once syncDone becomes true.
        if (syncDone) {
            openMainActivity();
        } else {
            rateUsView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_udate_data_base);

        showUpdateNotification();

        // The instance only supplies its class to isServiceRunning, which keeps a second start
        // from happening while the service runs.
        ServiceConvertDataBase serviceConvertDataBase = new ServiceConvertDataBase();
        Intent serviceConvertDb = new Intent(this, ServiceConvertDataBase.class);

        if (!ServiceUtils.isServiceRunning(this, serviceConvertDataBase.getClass())) {
            // From API 26, startForegroundService is used, and the service answers by calling
            // startForeground in its onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceConvertDb);
            } else {
                startService(serviceConvertDb);
            }
        }

        syncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String syncResult = intent.getStringExtra("SYNC_RESULT");

                // If the user already pressed back, later or close, the loading view is visible
                // and the screen leaves at once; otherwise it stays on rate-us until the user
                // acts.
                if (syncResult.equals("SYNC_SUCCEED")) {
                    syncDone = true;
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        onBackPressed();
                    }
                } else if (syncResult.equals("SYNC_FAILURE")) {
                    syncDone = true;
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        onBackPressed();
                    }
                }
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, new IntentFilter("SERVICE_RESULT"));

        bindClickListeners();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only after onStop, so this never doubles the registration made in
        // onCreate.
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, new IntentFilter("SERVICE_RESULT"));
        }
    }

    @Override
    public void onStop() {
        // Registered in onCreate and again in onRestart, and removed here, so results broadcast
        // while the activity is stopped do not reach it.
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
        }

        super.onStop();
    }
}
