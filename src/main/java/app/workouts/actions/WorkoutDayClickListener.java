/*
 * Handles taps on the workout day list screen, with the index chosen at construction deciding the
 * action. Index 0 expands or collapses the plan description. Index 1 checks stored preferences and
 * remote config values to either open the day picker for a new workout day or send the user to the
 * landing page. Any other index opens the picker directly. Every path reads the activity's
 * binding, plan or day list, so these must be set before a click arrives.
 */
package app.workouts.actions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.annotation.NonNull;

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay;
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity;
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity;

import java.util.Calendar;

import app.billing2.AppHelpers;
import app.util6.WorkoutUtils;

public final class WorkoutDayClickListener implements View.OnClickListener {
    public final int index;
    public final WorkoutDayListActivity activity;
    public WorkoutDayClickListener(@NonNull final WorkoutDayListActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        switch (index) {
            case 0: {
                // Toggle between the collapsed and the full description
                if (activity.binding.descriptionView.getMaxLines() == 2) {
                    // The collapsed state is recognized only by a max line count of exactly 2; any
                    // other value counts as expanded, and the next tap collapses it.
                    activity.binding.descriptionView.setMaxLines(100);
                    activity.binding.descriptionView.setText(activity.workoutPlan.getDetails());
                    activity.binding.toggleText.setText(2132017486);
                    // The arrow sits at 0 degrees when expanded and 180 when collapsed, and the
                    // toggle text comes from a different string resource in each state.
                    activity.binding.arrowIcon.setRotation(0);
                } else {
                    activity.binding.descriptionView.setMaxLines(2);
                    activity.binding.descriptionView.setText(activity.workoutPlan.getDetails());
                    activity.binding.toggleText.setText(2132017487);
                    activity.binding.arrowIcon.setRotation(180);
                }
                return;
            }

            case 1: {
                //Check if not premium user
                final boolean isOldPro = AppHelpers.getBooleanPreference(activity.getApplicationContext(), "IS_USER_OLD_PRO", false);
                // The old-pro block applies only when the stored IS_USER_OLD_PRO flag is true and
                // this remote value equals V1 exactly.
                final String oldPremiumAppBlock = activity.remoteConfig.getString("old_premium_app_block_version");
                if (isOldPro) {
                    final Context context = activity.getApplicationContext();
                    final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                    //Check if not PRO user
                    final boolean expirado = Calendar.getInstance().getTimeInMillis()
                            >= WorkoutUtils.readLongPref(context, Context.MODE_PRIVATE, "data_codigo_ativacao", -1);
                    // The activation time under data_codigo_ativacao defaults to -1, so with
                    // nothing stored the current time is always past it and counts as expired.
                    // Either stored flag still makes the user pro; for example, stored 1000 and
                    // now 2000 is expired, and with both flags false isPro is false.
                    final boolean isPro = !expirado
                            || sharedPreferences.getBoolean("isLifetimePro", false)
                            || sharedPreferences.getBoolean( "isPRO", false);
                    // Returning here skips the free-user limit below, so a blocked old-pro user
                    // never reaches the day picker.
                    if (!isPro && oldPremiumAppBlock.equals("V1")) {
                        activity.startActivity(new Intent(activity.getApplicationContext(), LandingPageActivity.class));
                        return;
                    }
                }

                // Only DEFAULT, V1 and V2 match; any other value makes the tap do nothing, since
                // this switch has no default branch.
                final String userType = activity.remoteConfig.getString("workout_day_block_limit_free_users_type");
                switch (userType) {
                    case "DEFAULT": {
                        // The new day is a blank entry for the current plan, stamped with the
                        // current time. The current day count is passed as its position, so with
                        // three days it goes in at index 3.
                        activity.showDayPickerDialog(new WorkoutDay("", activity.workoutPlan.getId(),
                                "", 0, -1, Calendar.getInstance().getTimeInMillis(), 0, false, false, false,
                                false, false, false, false), activity.getWorkoutDays().size());
                        break;
                    }

                    case "V1": {
                        final Context context = activity.getApplicationContext();
                        final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                        //Check if not PRO user
                        final boolean expirado = Calendar.getInstance().getTimeInMillis()
                                >= WorkoutUtils.readLongPref(context, Context.MODE_PRIVATE, "data_codigo_ativacao", -1);
                        // Same pro test as the old-pro path, repeated here because that block runs
                        // only for old-pro users.
                        final boolean isPro = !expirado
                                || sharedPreferences.getBoolean("isLifetimePro", false)
                                || sharedPreferences.getBoolean( "isPRO", false);

                        // Free users may add days while the count is below limit_workout_day_key;
                        // with a limit of 3, two existing days still open the picker and three go
                        // to the landing page.
                        if (isPro || activity.getWorkoutDays().size() < activity.remoteConfig.getLong("limit_workout_day_key")) {
                            activity.showDayPickerDialog(new WorkoutDay("", activity.workoutPlan.getId(),
                                    "", 0, -1, Calendar.getInstance().getTimeInMillis(), 0, false, false, false,
                                    false, false, false, false), activity.getWorkoutDays().size());
                        } else {
                            activity.startActivity(new Intent(activity.getApplicationContext(), LandingPageActivity.class));
                        }
                        break;
                    }

                    case "V2": {
                        activity.showDayPickerDialog(new WorkoutDay("", activity.workoutPlan.getId(),
                                "", 0, -1, Calendar.getInstance().getTimeInMillis(), 0, false, false, false,
                                false, false, false, false), activity.getWorkoutDays().size());
                        break;
                    }
                }
                return;
            }
            default:  {
                // Indexes other than 0 and 1 open the picker with no pro or limit check.
                activity.showDayPickerDialog(new WorkoutDay("", activity.workoutPlan.getId(),
                        "", 0, -1, Calendar.getInstance().getTimeInMillis(), 0, false, false, false,
                        false, false, false, false), activity.getWorkoutDays().size());
            }
        }
    }
}
