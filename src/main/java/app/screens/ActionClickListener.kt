/*
 * Handles clicks on the workout list screen. The integer given at construction picks the action:
 * open more settings, show a new workout or landing screen, or start creating a plan. When
 * creating a plan, premium status comes from an activation expiry time or purchase flags in
 * preferences. Remote config strings then pick one of three results: open the sales landing page,
 * stop at a plan count limit, or open the workout dialog with an empty WorkoutPlan stamped with
 * the current time.
 */
package app.screens

import android.content.Context
import android.content.Intent
import android.view.View
import app.billing2.AppHelpers
import app.billing2.AppHelpers as PreferenceUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import java.util.Calendar

class ActionClickListener(
    private val fragment: WorkoutDayListFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            // Nothing happens when the fragment's eventsTracker is null. Otherwise more settings
            // opens with request code 31, so the result arrives in the activity's
            // onActivityResult.
            0 -> {
                val mainActivity = fragment.eventsTracker
                if (mainActivity != null) {
                    val activity = mainActivity.activity
                    val context = activity.applicationContext
                    activity.startActivityForResult(Intent(context, MoreSettingsActivity::class.java), 31)
                }
            }
            1 -> fragment.showNewWorkoutOrLanding()
            2 -> fragment.showNewWorkoutOrLanding()
            3 -> {
                // The !! throws if the fragment is not attached to a context when the click
                // arrives.
                val context: Context = fragment.context!!
                val sharedPreferences = context.getSharedPreferences(context.packageName, 0)
                // The default of -1 means no stored activation time, which can never be later than
                // the current time, so only the two boolean flags can make the user premium.
                val activationTime = PreferenceUtils.readLongPref(context, 0, "data_codigo_ativacao", -1L)
                // Premium while the activation code is still valid or a purchase flag is set
                val isPremium = (Calendar.getInstance().timeInMillis < activationTime) ||
                        sharedPreferences.getBoolean("isLifetimePro", false) ||
                        sharedPreferences.getBoolean("isPRO", false)
                val maxlimit = FirebaseRemoteConfig.getInstance().getLong("limit_workout_plan_key")
                val cardCreateWorkoutVersion = fragment.firebaseRemoteConfig.getString("card_create_my_workout")
                val isOldUser = AppHelpers.getBooleanPreference(fragment.context, "IS_USER_OLD_PRO", false)
                val premiumAppBlockVersion = fragment.firebaseRemoteConfig.getString("old_premium_app_block_version")
                // A non-premium old user is sent to the landing page whenever the block version is
                // "V1", whatever the other remote config values are.
                if (isOldUser && !isPremium && premiumAppBlockVersion == "V1") {
                    fragment.startActivity(Intent(fragment.context, LandingPageActivity::class.java))
                } else {
                    val oldPremiumMyWorkouts = fragment.firebaseRemoteConfig.getString("old_premium_my_workouts_version")
                    // For a non-premium old user, any my-workouts version other than "DEFAULT" or
                    // "V1" leaves the click with no effect.
                    if (isOldUser && !isPremium) {
                        if (oldPremiumMyWorkouts == "DEFAULT") {
                            fragment.showWorkoutDialog(WorkoutPlan("", Calendar.getInstance().timeInMillis, "", "", -1))
                        } else if (oldPremiumMyWorkouts == "V1") {
                            fragment.startActivity(Intent(fragment.context, LandingPageActivity::class.java))
                        }
                    } else if (cardCreateWorkoutVersion == "V1" && !isPremium) {
                        // With a remote limit of 3, three saved plans reach the limit and open the
                        // landing page, while two plans open the dialog.
                        val hasReachedLimit = fragment.dbHelper.getWorkoutPlans().size >= maxlimit
                        if (hasReachedLimit) {
                            fragment.startActivity(Intent(fragment.context, LandingPageActivity::class.java))
                        } else {
                            fragment.showWorkoutDialog(WorkoutPlan("", Calendar.getInstance().timeInMillis, "", "", -1))
                        }
                    } else {
                        fragment.showWorkoutDialog(WorkoutPlan("", Calendar.getInstance().timeInMillis, "", "", -1))
                    }
                }
            }
            else -> fragment.showWorkoutDialog(WorkoutPlan("", Calendar.getInstance().timeInMillis, "", "", -1))
        }
    }
}
