/*
 * Handles clicks on a BraraVikFragment workout screen, with id choosing the action: editing the
 * workout date behind an access check, opening the overflow popup menu, handling the back button,
 * or opening the landing page. The popup is assembled through ExerciseItemBinder from three
 * WorkoutFragmentAction callbacks that act on the same fragment.
 */
package app.braravik

import android.content.Intent
import android.view.View
import app.billing2.AppHelpers as PreferenceUtils
import app.popup.PopupMenus
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import java.util.Calendar

class WorkoutClickListener(val fragment: BraraVikFragment, val id: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val context = fragment.requireContext()
                val sharedPreferences = context.getSharedPreferences(context.packageName, 0)
                // The stored activation date defaults to -1, so without one the current time is
                // never below it and access rests on the PRO flags and the remote lock.
                val activationCodeDate = PreferenceUtils.getLong(context, 0, "data_codigo_ativacao", -1L)

                // editing the date is open during an activation period, to PRO users, or when the remote lock is off
                if (Calendar.getInstance().timeInMillis < activationCodeDate
                    || sharedPreferences.getBoolean("isLifetimePro", false)
                    || sharedPreferences.getBoolean("isPRO", false)
                    || !FirebaseRemoteConfig.getInstance().getBoolean("change_workout_date_lock_key")
                ) {
                    fragment.showDatePickerDialog()
                } else {
                    // Without access the date picker is not shown and the landing page opens
                    // instead.
                    fragment.startActivity(Intent(fragment.context, LandingPageActivity::class.java))
                }
            }
            1 -> {
                val activity = fragment.requireActivity()
                val toolbar = fragment.binding.sectionG as MaterialToolbar
                val editDateAction = WorkoutFragmentAction(fragment, 2)
                val shareAction = WorkoutFragmentAction(fragment, 3)
                val deleteAction = WorkoutFragmentAction(fragment, 0)

                // editDateAction, shareAction and deleteAction fill ExerciseItemBinder's item,
                // model and state slots, which become the popup entries built with ids 3, 4 and 5
                // in that order; the menu is shown against the toolbar.
                PopupMenus.popupMenu { ExerciseItemBinder(0, activity, editDateAction, shareAction, deleteAction)(it) }
                    .show(activity, toolbar)
            }
            2 -> {
                val backPressedCallback = fragment.backPressedCallback
                val notifyUser = backPressedCallback?.isEnabled

                // A null callback gives a null notifyUser, which fails the == true test just like
                // a disabled one, so the activity finishes in both cases.
                if (notifyUser == true)
                {
                    backPressedCallback?.handleOnBackPressed()
                }
                else {
                    fragment.requireActivity().finish()
                }
            }
            // Ids 3, 4 and every other id open the same landing page.
            3 -> fragment.openLandingPage()
            4 -> fragment.openLandingPage()
            else -> fragment.openLandingPage()
        }
    }


}
