/*
 * Handles clicks in the workout statistics dialog, with the action id chosen when the listener is
 * built. Id 1 shows a tip dialog and logs a screen event to two analytics trackers. Ids 0 and 2
 * dismiss the dialog. Id 3 opens the landing page, but only when the dialog is not showing
 * details.
 */
package app.workout.assistant2

import android.content.Intent
import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import app.ui.dialogs.TipDialogFragment

class InfoDialogClickListener(
    val dialog: WorkoutStatisticsDialog,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            1 -> {
                val childFragmentManager = dialog.childFragmentManager
                val heading = dialog.getString(R.string.info_tip)
                val message = dialog.getString(R.string.muscle_fatigue_not_premium)

                val tipDialogFragment = TipDialogFragment()
                tipDialogFragment.heading = heading
                tipDialogFragment.message = message
                // The tag identifies this tip fragment within the dialog's child fragment manager.
                tipDialogFragment.show(childFragmentManager, "INFO_MESSAGE_DIALOG")

                dialog.registerFirebaseEvents.registerSimpleEvent("info_muscle_fatigue_screen")
                dialog.registerMetaEvents.logScreenEvent("info_muscle_fatigue_screen")
                return
            }
            0 -> {
                dialog.dismiss()
                return
            }
            2 -> {
                dialog.dismiss()
                return
            }
            3 -> {
                if (!dialog.showingDetails) {
                    dialog.startActivity(
                        Intent(
                            dialog.requireContext(),
                            LandingPageActivity::class.java
                        )
                    )
                    return
                }
                // When details are showing, id 3 does nothing.
                return
            }
        }
        // Any id not listed above ends here and gets the same landing-page behaviour as id 3.
        if (!dialog.showingDetails) {
            dialog.startActivity(
                Intent(
                    dialog.requireContext(),
                    LandingPageActivity::class.java
                )
            )
        }
    }

}
