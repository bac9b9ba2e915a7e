/*
 * Handles taps on an all-workouts card (action 0) and on its tag texts (action 1). Each tap
 * repeats the premium check from shared preferences. It then either opens LandingPageActivity from
 * the adapter's activity, or opens WorkoutDetailsActivity for the item's plan from the adapter's
 * fallbackActivity. Both switch branches run the same steps, so the action value does not change
 * the outcome.
 */
package app.exercise;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity.WorkoutDetailsActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;

import java.util.Calendar;

import app.billing2.AppHelpers;

public final class AllWorkoutsCardClickListener implements View.OnClickListener {
    /**
     * 0 for the card and 1 for a tag; any other value takes the default branch.
     */
    public final int action;
    public final AllWorkoutsAdapter adapter;
    public final WorkoutSummaryItem item;

    /**
     * The view holder argument is accepted but not kept; only the adapter, item and action are
     * stored.
     */
    public AllWorkoutsCardClickListener(AllWorkoutsAdapter allWorkoutAdapter, AllWorkoutsCategoryViewHolder allWorkoutViewHolder, WorkoutSummaryItem workoutSummaryItem, int action) {
        this.action = action;
        this.adapter = allWorkoutAdapter;
        this.item = workoutSummaryItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AllWorkoutsAdapter allWorkoutAdapter;
        switch (this.action) {
            case 0:
                allWorkoutAdapter = this.adapter;
                Context context = allWorkoutAdapter.activity;
                SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
                // Uses the same expiry key and -1 default as the adapter's bind. The state is read
                // at click time, so a change made after binding takes effect on the next tap.
                long activationExpiry = context.getSharedPreferences(context.getPackageName(), 0).getLong("data_codigo_ativacao", -1L);
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                // Users without premium access are sent to the landing page when the old block is active
                if (timeInMillis >= activationExpiry && !sharedPreferences.getBoolean("isLifetimePro", false) && !sharedPreferences.getBoolean("isPRO", false) && FirebaseRemoteConfig.getInstance().getString("old_premium_explore_block_version").equals("V1") && AppHelpers.isOldProUser(allWorkoutAdapter.activity)) {
                    // Reached only when all five checks pass: the expiry has passed or is absent,
                    // both pro flags are false, old_premium_explore_block_version from the default
                    // remote config instance is exactly V1, and AppHelpers.isOldProUser returns
                    // true. Example: flags false, expiry -1, config V1 and an old-pro user land
                    // here; with config V2, the tap opens details instead.
                    allWorkoutAdapter.activity.startActivity(new Intent(allWorkoutAdapter.activity, LandingPageActivity.class));
                    return;
                } else {
                    // Any failed check lands here, premium users included; with no
                    // fallbackActivity the tap is ignored.
                    Context detailsContext = allWorkoutAdapter.fallbackActivity;
                    if (detailsContext != null) {
                        int planId = this.item.planId;
                        Intent intent = new Intent(detailsContext, WorkoutDetailsActivity.class);
                        // The details screen receives the plan id under the idPlanoTreino extra.
                        intent.putExtra("idPlanoTreino", planId);
                        detailsContext.startActivity(intent);
                        return;
                    }
                    return;
                }
            default:
                // Runs the same steps as case 0.
                allWorkoutAdapter = this.adapter;
                Context context2 = allWorkoutAdapter.activity;
                SharedPreferences sharedPreferences2 = context2.getSharedPreferences(context2.getPackageName(), 0);
                long activationExpiry2 = context2.getSharedPreferences(context2.getPackageName(), 0).getLong("data_codigo_ativacao", -1L);
                long timeInMillis2 = Calendar.getInstance().getTimeInMillis();
                if (timeInMillis2 >= activationExpiry2 && !sharedPreferences2.getBoolean("isLifetimePro", false) && !sharedPreferences2.getBoolean("isPRO", false) && FirebaseRemoteConfig.getInstance().getString("old_premium_explore_block_version").equals("V1") && AppHelpers.isOldProUser(allWorkoutAdapter.activity)) {
                    allWorkoutAdapter.activity.startActivity(new Intent(allWorkoutAdapter.activity, LandingPageActivity.class));
                    return;
                } else {
                    Context detailsContext2 = allWorkoutAdapter.fallbackActivity;
                    if (detailsContext2 != null) {
                        int planId2 = this.item.planId;
                        Intent intent2 = new Intent(detailsContext2, WorkoutDetailsActivity.class);
                        intent2.putExtra("idPlanoTreino", planId2);
                        detailsContext2.startActivity(intent2);
                        return;
                    }
                    return;
                }
        }
    }
}
