/*
 * Fragment-side version of the activity's click handling, with the kind code fixed at
 * construction. Code 0 opens settings, 1 reloads profile data, 2 opens the muscle-group sheet, and
 * any other code opens the add-exercise screen after the same premium-block check. Apart from
 * settings, calls go through the fragment, its parentFragmentManager and requireContext, so they
 * expect the fragment to be attached.
 */
package app.freestyle.ui

import android.content.Context
import android.content.Intent
import android.view.View
import app.billing2.AppHelpers
import app.musclegroup.MuscleGroupBottomSheetDialog
import app.util6.WorkoutUtils
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import java.util.Calendar

class MenuClickListener(private val fragment: FreestyleWorkoutFragment, private val kind: Int) : View.OnClickListener{override fun onClick(v: View?) {
    when (kind) {
        0 -> {
            val pendingHelper2 = fragment.pendingHelper
            // Without pendingHelper the click does nothing; the settings result with request code
            // 31 goes to that activity, not to this fragment.
            if (pendingHelper2 != null) {
                val activity = pendingHelper2.activity
                activity.startActivityForResult(
                    Intent(activity.applicationContext, MoreSettingsActivity::class.java),
                    31
                )
            }
        }
        // requireContext throws IllegalStateException if the fragment is detached.
        1 -> fragment.viewModel.loadProfileData(fragment.requireContext())
        2 -> {
            val parentFragmentManager = fragment.parentFragmentManager
            val selectedMuscles = fragment.viewModel.selectedMuscles
            val applyClickListener = FreestyleFragmentCallback(fragment, 3)
            val dialog = MuscleGroupBottomSheetDialog()
            dialog.applyClickListener = applyClickListener
            dialog.selectedMuscles = selectedMuscles
            dialog.show(parentFragmentManager, "MUSCLE_GROUP_BOTTOM_SHEET_DIALOG")
        }
        else -> {
            val oldPro = AppHelpers.getBooleanPreference(fragment.context, "IS_USER_OLD_PRO", false)
            val blockVersion = fragment.remoteConfig.getString("old_premium_app_block_version")
            if (oldPro) {
                val context = fragment.requireContext()
                val prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                // This path reads the date through WorkoutUtils.readLongPref instead of the prefs
                // object above. It falls back to -1 when unset, which is always in the past and so
                // counts as passed.
                val activationDate = WorkoutUtils.readLongPref(context, 0, "data_codigo_ativacao", -1L)
                val isBlocked = Calendar.getInstance().timeInMillis >= activationDate && !prefs.getBoolean("isLifetimePro", false) && !prefs.getBoolean("isPRO", false) && blockVersion == "V1"
                if (isBlocked) {
                    fragment.startActivity(Intent(fragment.requireContext(), LandingPageActivity::class.java))
                    return
                }
            }
            val dummyExercise = WorkoutExercise("", "", "", -1, -1L, -1, "", 0, -1, "")
            val intent = DialogAddExerciseActivity.createIntent(fragment.context, dummyExercise, false, true, false)
            // Started from the fragment, so the result for request code 3 arrives in the
            // fragment's onActivityResult.
            fragment.startActivityForResult(intent, 3)
        }
    }
}
}
