/*
 * Shows a screen while stored workout data is converted. If ServiceConvertDataBase is not already
 * running it is started, three action buttons are wired, and local "SERVICE_RESULT" broadcasts
 * reach a WorkoutStatusReceiver between onStart and onStop. Injection supplies analyticsTracker
 * through initLayout, and onCreate logs a screen event with it. Back either restarts MainActivity
 * in a fresh task or swaps the loading view for the content view, depending on returnToMain.
 */
package com.galdeVik.pedro.gymWorkoutPlan.service;

import dranenia.ActivityInjector;

import updatedatabase.ActionClickListener;
import updatedatabase.ComponentProvider;

import androidx.core.content.ContextCompat;

import app.analytics2.EventTracker;
import app.analytics2.FirebaseEventLogger;
import app.base.LocalizedActivity;
import app.di.ActivityComponent;
import app.receiver.WorkoutStatusReceiver;
import app.ui2.ExerciseImageLoader;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity;

public class UpdateDataBaseActivity extends LocalizedActivity {
    public View contentView;
    public EventTracker analyticsTracker;

    /**
     * Guards initLayout so the tracker is fetched from the component only on the first call.
     */
    public boolean injected;

    public View loadingView;
    /**
     * Chooses what back does. It is false from construction.
     */
    public boolean returnToMain;
    public WorkoutStatusReceiver resultReceiver;

    public UpdateDataBaseActivity() {
        this.injected = false;
        addOnContextAvailableListener(new ActivityInjector( this, 9));
        returnToMain = false;

    }

    @Override
    public final void initLayout() {
        if (!this.injected) {
            this.injected = true;
            this.analyticsTracker = (EventTracker) ((ActivityComponent) (ComponentProvider) getComponentHolder()).singletonComponent.analyticsTracker.get();
        }
    }

    @Override
    public final void onBackPressed() {
        if(this.returnToMain){
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK combined with CLEAR_TASK drops every activity in the current task, so
            // MainActivity becomes the only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }else{
            // In this branch back does not leave the screen. It only hides the loading view and
            // shows the content.
            this.loadingView.setVisibility(View.GONE);
            this.contentView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The event logged next needs analyticsTracker already set by initLayout, or the call
        // throws NullPointerException.
        setContentView(R.layout.activity_convert_data_base);
        ((FirebaseEventLogger) this.analyticsTracker).registerSimpleEvent( "update_database_activity");
        ServiceConvertDataBase serviceConvertDataBase = new ServiceConvertDataBase();
        Intent intent = new Intent(this, ServiceConvertDataBase.class);
        // Skips the start when the service is already running, so reopening the screen issues no
        // second start request.
        if (!ExerciseImageLoader.isServiceRunning(this, ServiceConvertDataBase.class)) {
            // From API 26 (O) the foreground-start path is used, because apps in the background
            // cannot start plain services there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(this, intent);
            } else {
                startService(intent);
            }
        }
        // The receiver is created here because onCreate runs before onStart, so onStart always has
        // an object to register.
        this.resultReceiver = new WorkoutStatusReceiver(this, 2);
        // Only local "SERVICE_RESULT" broadcasts reach this receiver. It is registered in onStart and removed in onStop.

        findViewById(R.id.btnWorkoutFolder).setOnClickListener(new ActionClickListener( this,  0));
        findViewById(R.id.btnTransferData).setOnClickListener(new ActionClickListener( this,  1));
        findViewById(R.id.btnRestoreData).setOnClickListener(new ActionClickListener( this, 2));

        // These two views are only assigned here, so onBackPressed depends on onCreate having run.
        this.loadingView = findViewById(R.id.loadingView);
        this.contentView = findViewById(R.id.contentView);

    }

    @Override
    public final void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.resultReceiver, new IntentFilter("SERVICE_RESULT"));
    }

    @Override
    public final void onStop() {
        if (this.resultReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.resultReceiver);
        super.onStop();
    }
}
