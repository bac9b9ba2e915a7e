/*
 * Gates navigation from the workout exercise list. When onNavigate runs, it combines the three
 * constructor flags with stored preferences and a remote config value. If either blocking rule
 * matches, it starts LandingPageActivity; otherwise it hands control back through
 * continueWithoutPaywall. Preferences and config are read at call time, so changes made after
 * construction are seen.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.billing2.AppHelpers;

import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;

import java.util.Calendar;

import navigation.NavigationCallback;

public final class ProAccessChecker implements NavigationCallback {
    public final WorkoutExerciseListActivity activity;

    public final boolean premiumFlag;

    public final boolean trialFlag;

    public final boolean lifetimeFlag;

    public ProAccessChecker(WorkoutExerciseListActivity activity, boolean premiumFlag, boolean trialFlag, boolean lifetimeFlag) {
        this.activity = activity;
        this.premiumFlag = premiumFlag;
        this.trialFlag = trialFlag;
        this.lifetimeFlag = lifetimeFlag;
    }

    // Opens the landing page when access is blocked, otherwise continues normally.
    @Override
    public final void onNavigate() {
        boolean premiumFlag = this.premiumFlag;
        WorkoutExerciseListActivity activity = this.activity;
        // All three flags must be true to go straight to the landing page; if any is false,
        // control falls through to the old-pro check.
        if (premiumFlag && trialFlag && lifetimeFlag) {
            int i = WorkoutExerciseListActivity.REQUEST_CODE;
            Context context = activity.getActivityContext();
            activity.startActivity(new Intent(context, LandingPageActivity.class));
        } else {
            int i = WorkoutExerciseListActivity.REQUEST_CODE;
            // A missing preference reads as false, so a user never marked as an old pro goes
            // directly to continueWithoutPaywall.
            boolean booleanPreference = AppHelpers.getBooleanPreference(activity.getActivityContext(), "IS_USER_OLD_PRO", false);
            String string = activity.remoteConfig.getString("old_premium_app_block_version");
            if (booleanPreference) {
                Context applicationContext = activity.getApplicationContext();
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0);
                long activationTime = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0)
                        .getLong("data_codigo_ativacao", -1L);
                // An old-pro user is blocked only if the current time has reached the stored
                // activation time, neither the lifetime nor the PRO flag is set, and remote config
                // returns exactly "V1". A missing activation time reads as -1, which any current
                // time passes.
                if (Calendar.getInstance().getTimeInMillis() >= activationTime
                        && !sharedPreferences.getBoolean("isLifetimePro", false)
                        && !sharedPreferences.getBoolean("isPRO", false) && string.equals("V1")) {
                    Context context = activity.getActivityContext();
                    activity.startActivity(new Intent(context, LandingPageActivity.class));
                    // Returning here keeps continueWithoutPaywall from running after the landing
                    // page has been started.
                    return;
                }
            }
            WorkoutExerciseListActivity.continueWithoutPaywall(activity);
        }
    }
}
