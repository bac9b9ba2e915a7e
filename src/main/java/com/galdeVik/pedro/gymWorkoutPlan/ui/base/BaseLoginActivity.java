/*
 * Base activity for login screens that runs one of two sign-in paths and then a backup sync.
 * Google login opens the Google account picker (request 123), turns the returned ID token into a
 * Firebase credential and signs in to FirebaseAuth; email login opens LoginEmailActivity (request
 * 124) and treats RESULT_OK as signed in. After either one succeeds, onLoginSuccess is called and
 * startSyncBackup starts SyncBackupService and registers a local receiver for its SERVICE_RESULT
 * broadcast. That receiver logs tracker events and then either navigates home or calls
 * onSyncFailed. Subclasses supply the UI hooks and must set the three trackers before a result
 * arrives.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.commonUtils.ConnectivityChecker;
import com.galdeVik.pedro.gymWorkoutPlan.common.service.SyncBackupService;

import app.ui2.ExerciseImageLoader;
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.LoginEmailActivity;

public abstract class BaseLoginActivity extends BaseActivity {

    /**
     * Assigned in onCreate; the email path reads its current user once LoginEmailActivity returns
     * RESULT_OK.
     */
    public FirebaseAuth firebaseAuth;
    private GoogleSignInClient googleSignInClient;
    /**
     * At most one is registered at a time: startSyncBackup unregisters the previous one before
     * making a new one, and onDestroy unregisters the last.
     */
    private BroadcastReceiver syncResultReceiver;

    /**
     * acct.getIdToken() carries a token only because onCreate asked for one with requestIdToken.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        if (getApplicationContext() != null) {
            AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
            firebaseAuth.signInWithCredential(credential)
                    .addOnCompleteListener(this, new OnCompleteListener() {
                        @Override
                        public void onComplete(Task task) {
                            if (task.isSuccessful()) {
                                FirebaseUser user = firebaseAuth.getCurrentUser();
                                onLoginSuccess(user);
                                startSyncBackup();

                                com.bumptech.glide.c_2.q(getApplicationContext());
                            } else {
                                onLoginFailed();
                            }
                        }
                    });
        }
    }

    public void startSyncBackup() {

        // Kept for the receiver's timing log: a start at 1000 ms and a success broadcast at 8500
        // ms log 7500.
        final long startTime = System.currentTimeMillis();
        Log.d("TAG_SYNC_BACKUP", "STARTED");

        showSyncDialog();
        //SyncBackupService
        SyncBackupService syncBackupService = new SyncBackupService();
        Intent intent = new Intent(getApplicationContext(), SyncBackupService.class);
        // If a sync service is already running, no second one is started, but the receiver below
        // is still registered, so this screen gets that sync's result.
        if (!ExerciseImageLoader.isServiceRunning(getApplicationContext(), SyncBackupService.class)) { //Check if service is running
            // On API 26 and above startForegroundService is used, which obliges the service to
            // call startForeground soon after; SyncBackupService does so in onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }

        // Removing the earlier receiver stops two receivers from handling one result, for example
        // when login is retried.
        if (syncResultReceiver != null)
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(syncResultReceiver);
        syncResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Matches the strings SyncBackupService sends from onSyncSucceeded and
                // onSyncFailure; any other value is ignored.
                String message = intent.getStringExtra("SYNC_RESULT");

                if ("SYNC_SUCCEED".equals(message)) {
                    // The trackers are set by the subclass; if one is still null when a result
                    // arrives, this call throws a NullPointerException.
                    primaryTracker.logEvent("login");
                    secondaryTracker.logEvent("login");
                    loginTracker.logEvent("login");

                    primaryTracker.logEvent("backup_sync_successful");
                    secondaryTracker.logEvent("backup_sync_successful");

                    long endTime = System.currentTimeMillis();
                    long result = endTime - startTime;
                    Log.d("TAG_SYNC_BACKUP", "ENDED");
                    Log.d("TAG_SYNC_BACKUP", "Total Sync in millis: " + result);

                    navigateToHome();
                } else if ("SYNC_FAILURE".equals(message)) {
                    primaryTracker.logEvent("backup_sync_failed");
                    secondaryTracker.logEvent("backup_sync_failed");
                    onSyncFailed();
                }
            }
        };
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(getApplicationContext());
        bm.registerReceiver(syncResultReceiver, new IntentFilter("SERVICE_RESULT"));
    }

    public void startEmailLogin(boolean isNewAccount) {
        if (getApplicationContext() == null)
            return;

        // Checks connectivity before leaving the screen; the email result comes back in
        // onActivityResult under request code 124.
        if (!ConnectivityChecker.isConnected(getApplicationContext()))
        {
            showNoInternet();
            return;
        }

        Intent intent = LoginEmailActivity.Navigator.createIntent(BaseLoginActivity.this, isNewAccount);
        startActivityForResult(intent, 124);
    }

    public void startGoogleLogin() {
        if (getApplicationContext() == null)
            return;

        if (!ConnectivityChecker.isConnected(getApplicationContext()))
        {
            showNoInternet();
            return;
        }

        // The loading state shows while the picker is open; a failed pick ends in onLoginFailed.
        showLoading();
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 123);
    }

    protected abstract void showNoInternet();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // getSignedInAccountFromIntent reads the picker's result; a cancelled or failed pick gives
        // an unsuccessful task and leads to onLoginFailed.
        if (requestCode == 123) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful()) {
                try {
                    // Google Sign In was successful, authenticate with Firebase
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    firebaseAuthWithGoogle(account);
                } catch (ApiException e) {
                    // Google Sign In failed, update UI appropriately
                    onLoginFailed();
                }

            } else {
                onLoginFailed();
            }
        } else if(requestCode == 124) {
            // Any other result code, such as the user backing out, does nothing here and calls no
            // failure hook.
            if (resultCode == RESULT_OK)
            {

                Log.d("TAG_LOGIN", "requestCode:" + "success");
                showLoading();

                onLoginSuccess(firebaseAuth.getCurrentUser());
                startSyncBackup();

                com.bumptech.glide.c_2.q(getApplicationContext());
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Google client and FirebaseAuth are set before super.onCreate, so they already exist
        // while the superclass onCreate runs.
        if (getApplicationContext() != null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();

            googleSignInClient = GoogleSignIn.getClient(getApplicationContext(), gso);
            firebaseAuth = FirebaseAuth.getInstance();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        // Starts a silent Google sign-in attempt; the result of isSuccessful is discarded and no
        // listener is attached, so its outcome is not used here.
        googleSignInClient.silentSignIn().isSuccessful();
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // The receiver exists only after startSyncBackup, hence the null check. It stays while the
        // screen is stopped, so a sync that ends meanwhile still reports here.
        if (syncResultReceiver != null)
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(syncResultReceiver);
        super.onDestroy();
    }

    protected abstract void showLoading();

    /**
     * Called on both paths just before startSyncBackup; on the email path the user is
     * FirebaseAuth's current user, with no null check.
     */
    protected abstract void onLoginSuccess(FirebaseUser user);

    /**
     * Called on a SYNC_FAILURE broadcast, which also covers the service's one-minute timeout.
     */
    protected abstract void onSyncFailed();

    /**
     * Called when the Google picker fails or the Firebase credential sign-in is unsuccessful; a
     * cancelled email login never reaches it.
     */
    protected abstract void onLoginFailed();

    /**
     * Shown at the start of startSyncBackup, before the service is started.
     */
    protected abstract void showSyncDialog();

    /**
     * Called only after a SYNC_SUCCEED broadcast, once the login and sync events are logged.
     */
    protected abstract void navigateToHome();

    /**
     * The three trackers are not assigned here, yet they are used when a sync result arrives, so
     * the subclass sets them when it is injected.
     */
    protected logging.ScreenLogger loginTracker;

    /**
     * Receives the login, backup_sync_successful and backup_sync_failed events, as
     * secondaryTracker does; loginTracker gets only login.
     */
    protected analytics.AnalyticsTracker primaryTracker;

    protected metaevents.MetaEventLogger secondaryTracker;

}
