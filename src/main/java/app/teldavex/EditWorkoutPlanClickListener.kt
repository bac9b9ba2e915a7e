package app.teldavex

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import androidx.work.G_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import app.billing2.AppHelpers
import app.teldavex.EditWorkoutPlanDialog.Companion.ADD_WORKOUT_EVENT
import app.teldavex.EditWorkoutPlanDialog.Companion.EDIT_WORKOUT_EVENT
import app.teldavex.EditWorkoutPlanDialog.Companion.EDIT_WORKOUT_PLAN_DIALOG_WORKOUT_ADD
import app.teldavex.EditWorkoutPlanDialog.Companion.LIMIT_KEY
import app.teldavex.EditWorkoutPlanDialog.Companion.MY_WORKOUTS_VERSION_V1
import app.teldavex.EditWorkoutPlanDialog.Companion.OLD_PREMIUM_MY_WORKOUTS_VERSION
import app.db.DatabaseHelper
import fragmentresult.publishFragmentResult
import java.util.Calendar

/**
 * Handles both dialog buttons. The buttonType passed at construction, not the framework's which
 * argument, decides the action.
 */
class EditWorkoutPlanClickListener(
    private val dialog: EditWorkoutPlanDialog,
    private val buttonType: Int
) : DialogInterface.OnClickListener {

    /**
     * Any buttonType other than BUTTON_OK only dismisses, with nothing saved.
     */
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (buttonType) {
            BUTTON_OK -> handleOkButtonClick()
            else -> dialog.dismiss() // Handles Cancel button
        }
    }

    private fun handleOkButtonClick() {
        // Only an exactly empty name is rejected, so a name made only of spaces passes.
        if (dialog.binding.name.text.toString() == "") {
            // Show error message if the name field is empty
            Toast.makeText(dialog.requireContext(), dialog.getString(R.string.enter_a_name_for_the_workout), Toast.LENGTH_SHORT).show()
            return
        }

        // Get the active status from SharedPreferences
        val sharedPreferences = dialog.requireContext().getSharedPreferences(dialog.requireContext().packageName, Context.MODE_PRIVATE)
        val oldExpirationDatePro = AppHelpers.getLong(dialog.requireContext(), Context.MODE_PRIVATE, "data_codigo_ativacao", -1L)
        // Pro when the stored expiry time is still in the future or either flag is set. With the
        // -1L default, a missing expiry never counts as active.
        val isActivePro = Calendar.getInstance().timeInMillis < (oldExpirationDatePro) || sharedPreferences.getBoolean("isLifetimePro", false) || sharedPreferences.getBoolean("isPRO", false)

        // Fetch the remote config values
        val remoteConfig = dialog.firebaseRemoteConfig
        // Get the value of the "old_premium_my_workouts_version" configuration key
        val oldPremiumMyWorkoutsVersion = remoteConfig.getString(OLD_PREMIUM_MY_WORKOUTS_VERSION)

        // Pro users, or free users outside the V1 flow, are limited by the remote plan count
        if (!(!isActivePro && oldPremiumMyWorkoutsVersion == MY_WORKOUTS_VERSION_V1)) {

            // Check if the workout plan ID is empty
            if (dialog.workoutPlan.id == "") {
                // Get the active status from SharedPreferences
                val sharedPreferences = dialog.requireContext().getSharedPreferences(dialog.requireContext().packageName, Context.MODE_PRIVATE)
                // Same inputs as above, so this matches the outer isActivePro unless the time
                // crosses the expiry in between.
                val oldExpirationDatePro = AppHelpers.getLong(dialog.requireContext(), Context.MODE_PRIVATE, "data_codigo_ativacao", -1L)
                val isActivePro = Calendar.getInstance().timeInMillis < (oldExpirationDatePro) || sharedPreferences.getBoolean("isLifetimePro", false) || sharedPreferences.getBoolean("isPRO", false)

                // Check if the limit has been reached and the user is not in an active state
                if (!isActivePro && (DatabaseHelper(dialog.requireContext()).getWorkoutPlans().size >= FirebaseRemoteConfig.getInstance().getLong(LIMIT_KEY))) {
                    // Redirect to the LandingPageActivity
                    val intent = Intent(dialog.requireContext(), LandingPageActivity::class.java)
                    // A new plan from a non-Pro user at or above the remote limit opens the sales
                    // page and is not saved. With a limit of 3 and 3 stored plans, the fourth is
                    // blocked. Edits to existing plans skip this check.
                    dialog.startActivity(intent)
                    return
                }
            }

            // Update the workout plan name and details
            dialog.workoutPlan.name = dialog.binding.name.text.toString()
            dialog.workoutPlan.details = dialog.binding.details.text.toString()

            // Save the edited workout plan
            val editPlan = if (dialog.workoutPlan.id == "") {
                // An empty id marks a new plan. Both branches save the same way, but only
                // additions also go to the AppsFlyer tracker.
                DatabaseHelper(dialog.requireContext()).saveWorkoutPlan(dialog.workoutPlan)
                dialog.registerFirebaseEvents.registerSimpleEvent(ADD_WORKOUT_EVENT)
                dialog.registerMetaEvents.logSimpleEvent(ADD_WORKOUT_EVENT)
                dialog.registerAppFlyerEvents.registerSimpleEvent(ADD_WORKOUT_EVENT)

                // true tells the result receiver a plan was added; false means an existing plan
                // was edited.
                true
            } else {
                DatabaseHelper(dialog.requireContext()).saveWorkoutPlan(dialog.workoutPlan)
                dialog.registerFirebaseEvents.registerSimpleEvent(EDIT_WORKOUT_EVENT)
                dialog.registerMetaEvents.logSimpleEvent(EDIT_WORKOUT_EVENT)
                false
            }

            publishFragmentResult(
                dialog,
                G_2.d(EDIT_WORKOUT_PLAN_DIALOG_WORKOUT_ADD to editPlan)
            )
            // Dismiss the dialog
            dialog.dismiss()
        } else {

            // Redirect to the LandingPageActivity if any saved plan has no app workout tag
            val workoutPlans = dialog.myDbNew.getWorkoutPlans()!!
            // Free users on V1 have no count limit here. Instead, any stored plan with
            // tag_app_workout == -1 blocks every save, edits included. The !! above throws if
            // getWorkoutPlans returns null.
            if (workoutPlans.any { it.tag_app_workout == -1 }) {
                val intent = Intent(dialog.requireContext(), LandingPageActivity::class.java)
                dialog.startActivity(intent)
                return
            }

            // Update the workout plan name and details
            dialog.workoutPlan.name = dialog.binding.name.text.toString()
            dialog.workoutPlan.details = dialog.binding.details.text.toString()

            // Save the edited workout plan
            val editPlan = if (dialog.workoutPlan.id == "") {
                DatabaseHelper(dialog.requireContext()).saveWorkoutPlan(dialog.workoutPlan)
                dialog.registerFirebaseEvents.registerSimpleEvent(ADD_WORKOUT_EVENT)
                dialog.registerMetaEvents.logSimpleEvent(ADD_WORKOUT_EVENT)
                dialog.registerAppFlyerEvents.registerSimpleEvent(ADD_WORKOUT_EVENT)

                true
            } else {
                DatabaseHelper(dialog.requireContext()).saveWorkoutPlan(dialog.workoutPlan)
                dialog.registerFirebaseEvents.registerSimpleEvent(EDIT_WORKOUT_EVENT)
                dialog.registerMetaEvents.logSimpleEvent(EDIT_WORKOUT_EVENT)
                false
            }

            publishFragmentResult(
                dialog,
                G_2.d(EDIT_WORKOUT_PLAN_DIALOG_WORKOUT_ADD to editPlan)
            )
            // Dismiss the dialog
            dialog.dismiss()
        }
    }

    companion object {
        /**
         * Compared only with buttonType, never with the framework's which value.
         */
        const val BUTTON_OK = 0
    }
}
