/*
 * Handles three kinds of click on the freestyle workout screen, chosen by the action code fixed at
 * construction. Code 0 reloads profile data, and code 1 opens the muscle-group sheet seeded with
 * the view model's current selection. Any other code opens the add-exercise screen, but first
 * checks a premium block and sends blocked users to LandingPageActivity instead.
 */
package app.freestyle.ui

import android.content.Context
import android.content.Intent
import android.view.View
import app.billing2.AppHelpers
import app.musclegroup.MuscleGroupBottomSheetDialog
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.freestyleWorkout.ui.FreestyleWorkoutActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import java.util.Calendar

// ========================================================================
// LISTENERS & CALLBACKS
// ========================================================================

class FreestyleActionClickListener(private val activity: FreestyleWorkoutActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Ação: Recarregar perfil
            0 -> {
                activity.viewModel.loadProfileData(activity)
            }
            // Ação: Mostrar seleção de grupos musculares
            1 -> {
                val supportFragmentManager = activity.supportFragmentManager
                val selectedMuscles = activity.viewModel.selectedMuscles
                val applyClickListener = FreestyleActivityCallback(activity, 3)
                val dialog = MuscleGroupBottomSheetDialog()
                dialog.applyClickListener = applyClickListener
                dialog.selectedMuscles = selectedMuscles
                dialog.show(supportFragmentManager, "MUSCLE_GROUP_BOTTOM_SHEET_DIALOG")
            }
            
            // Ação: Adicionar exercício
            else -> {
                val oldPro = AppHelpers.getBooleanPreference(activity, "IS_USER_OLD_PRO", false)
                // This is fetched before the old-pro check, so it is read on every add click; only
                // the exact string V1 can block.
                val blockVersion = activity.remoteConfig.getString("old_premium_app_block_version")
                if (oldPro) {
                    val prefs = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)
                    val activationDate = activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE).getLong("data_codigo_ativacao", -1L)
                    // All four conditions must hold. With no stored activation date, the default
                    // -1 is always in the past, so an old-pro user without either pro flag is
                    // blocked whenever the config is V1.
                    val isBlocked = Calendar.getInstance().timeInMillis >= activationDate && !prefs.getBoolean("isLifetimePro", false) && !prefs.getBoolean("isPRO", false) && blockVersion == "V1"
                    if (isBlocked) {
                        activity.startActivity(Intent(activity, LandingPageActivity::class.java))
                        return
                    }
                }
                val dummyExercise = WorkoutExercise("", "", "", -1, -1L, -1, "", 0, -1, "")
                val intent = DialogAddExerciseActivity.createIntent(activity.applicationContext, dummyExercise, false, true, false)
                // The result returns to the activity's onActivityResult with request code 3.
                activity.startActivityForResult(intent, 3)
            }
        }
    }
}
