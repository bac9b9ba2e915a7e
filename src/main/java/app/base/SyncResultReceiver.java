/*
 * Ends the login screen's backup sync when a broadcast reports its result in the SYNC_RESULT
 * extra. On SYNC_SUCCEED it logs events, measures the time since startTimeMillis, shows a toast,
 * records whether the user has an account and a recent purchase, and finishes the activity with
 * RESULT_OK; on SYNC_FAILURE it logs and calls onSyncFailed; any other value is ignored.
 */
package app.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.galdeVik.pedro.gymWorkoutPlan.R;
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity;

import app.analytics2.EventTracker;
import app.billing2.AppHelpers;
import app.db.DatabaseHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class SyncResultReceiver extends BroadcastReceiver {
    public final MainIntroLoginActivity activity;
    public final long startTimeMillis;

    public SyncResultReceiver(MainIntroLoginActivity activity, long startTimeMillis) {
        this.activity = activity;
        this.startTimeMillis = startTimeMillis;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        String syncResult = intent.getStringExtra("SYNC_RESULT");
        // A missing extra makes syncResult null, and equals then throws NullPointerException.
        if (syncResult.equals("SYNC_SUCCEED")) {
            ((EventTracker) activity.loginTracker).registerSimpleEvent("login");
            activity.analyticsTracker.logEvent("login");
            activity.onboardingTracker.logEvent("login");
            ((EventTracker) activity.loginTracker).registerSimpleEvent("backup_sync_successful");
            activity.analyticsTracker.logEvent("backup_sync_successful");

            long endTimeMillis = System.currentTimeMillis();
            // Elapsed time since the sync started; a start at 1000 and an end at 4500 log 3500 ms.
            long totalTimeMillis = endTimeMillis - startTimeMillis;
            Log.d("TAG_SYNC_BACKUP", "ENDED");
            Log.d("TAG_SYNC_BACKUP", "Total Sync in millis: " + totalTimeMillis);

            Toast.makeText(activity, activity.getString(R.string.sync_succeed), Toast.LENGTH_SHORT).show();
            Intent i = new Intent();

            // A non-empty profile id means an account exists, so trackLoginEvent gets false. An
            // empty id passes true.
            if (!new DatabaseHelper(activity).getUserProfile().getId().isEmpty()) {
                activity.trackLoginEvent(false);
                i.putExtra("STATUS", "LOGIN_SUCCESS_WITH_ACCOUNT");
            } else {
                activity.trackLoginEvent(true);
                i.putExtra("STATUS", "LOGIN_SUCCESS_WITHOUT_ACCOUNT");
            }

            // Stores whether a purchase falls within the day count read from remote config under
            // how_many_days_user_will_be_old_pro.
            AppHelpers.saveBooleanPreference(activity,"IS_USER_OLD_PRO",
                    new DatabaseHelper(activity).hasRecentPurchase(FirebaseRemoteConfig.getInstance().getLong("how_many_days_user_will_be_old_pro")));

            // The result, with its STATUS extra, is set before finish so the calling screen
            // receives it.
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();

        } else if (syncResult.equals("SYNC_FAILURE")) {
            ((EventTracker) activity.loginTracker).registerSimpleEvent("backup_sync_failed");
            activity.analyticsTracker.logEvent("backup_sync_failed");
            activity.onSyncFailed();
        }
    }
}
