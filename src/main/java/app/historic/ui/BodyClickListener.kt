/*
 * Handles the historic screen's floating menu buttons, with each kind bound to one button. Kind 2
 * is gated: the remote config flag must equal "V1" and the user must be an old pro user. Then,
 * once the stored activation time has passed and no pro flag is set, it opens the landing page. In
 * every other case it only toggles the menu.
 */
package app.historic.ui

import android.content.Context
import android.content.Intent
import android.view.View
import app.billing2.AppHelpers
import app.util6.WorkoutUtils
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.base.ActivityDefault.DefaultActivity
import java.util.Calendar

// Click handlers of the historic screen's floating menu; kind picks the button.
class BodyClickListener(private val fragment: HistoricFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.toggleFabMenu()
            // If historicCallback is null, the tap does nothing.
            1 -> fragment.historicCallback?.openButton()
            2 -> {
                if (fragment.firebaseRemoteConfig.getString("old_premium_history_block_version") == "V1" &&
                    AppHelpers.isOldProUser(fragment.requireContext())
                ) {
                    val context = fragment.requireContext()
                    val sharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                    // A missing activation time reads as -1, which is below any current time, so
                    // the time check then always passes.
                    val timeCodigoAtivacao =
                        WorkoutUtils.readLongPref(context, 0, "data_codigo_ativacao", -1)
                    // All three conditions must hold: now is at or after the activation time, and
                    // neither isLifetimePro nor isPRO is true in the package-named preferences.
                    if (Calendar.getInstance().timeInMillis >= timeCodigoAtivacao && !sharedPreferences.getBoolean(
                            "isLifetimePro",
                            false
                        ) && !sharedPreferences.getBoolean("isPRO", false)
                    )
                        fragment.startActivity(Intent(fragment.context, LandingPageActivity::class.java))
                    else fragment.toggleFabMenu()
                } else fragment.toggleFabMenu()
            }
            3 -> fragment.activityViewModel.openBodyInfo(MyBodyInfo())
            else -> {
                // The value 20 under "openFragment" is passed unchanged to DefaultActivity.
                fragment.startActivity(
                    Intent(fragment.context, DefaultActivity::class.java).putExtra("openFragment", 20)
                )
            }
        }
    }
}
