/*
 * Reacts to values pushed to the profile screen as a function, with the index picking how the
 * value is read: as an Intent to launch, a ProfileUiState to render or a ProfileEvent to act on.
 * Rendering loads the photo into the avatar view, fills in the texts, and toggles the progress bar
 * and the premium or free card. Events close the screen, request permissions, open the landing
 * page or show toasts. Three of the toasts schedule a ConfirmClickListener half a second later,
 * and the dialog event opens a name editor.
 */
package profile

import dranenia.AllowClickListener
import app.analytics2.EventTracker
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyAccount.MyProfileActivity
import events.ProfileDialogEvent
import events.ProfileErrorEvent
import events.ProfileEvent
import events.ProfileLogoffEvent
import events.ProfilePermissionEvent
import events.ProfileSimpleEvent
import events.ProfileToastAltEvent
import events.ProfileToastEvent
import events.ProfileUiState
import app.billing2.AppHelpers
import app.dialogs.NameEditFragment
import theme.NightModeManager

class ProfileEventHandler(private val activity: MyProfileActivity, private val index: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (index) {
            // The value must be an Intent; any other type throws ClassCastException.
            0 -> activity.activityLauncher.launch(value as Intent)

            1 -> {
                val state = value as ProfileUiState
                com.bumptech.glide.b_2.b(activity).h(activity).e(state.photoUrl).b().g(activity.avatarPlaceholder)
                    .a(K3.f_2().o(activity.avatarPlaceholder).h()).G(activity.binding.imageView)
                activity.binding.subtitleText.text = state.subtitle
                activity.binding.titleText.text = state.title
                activity.binding.progressBar.visibility = if(state.isLoading) View.VISIBLE else View.GONE
                val isPremium = state.isPremium
                // After this step exactly one of the premium and free cards is visible.
                activity.binding.cardViewUserPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
                activity.binding.cardViewUserFree.visibility = if (isPremium) View.GONE else View.VISIBLE
            }

            else -> {
                val event = value as ProfileEvent
                if (event == ProfileSimpleEvent.Close) {
                    // RESULT_OK is reported to the caller before the activity finishes.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else if (event is ProfilePermissionEvent) {
                    // requestType is set before the request, so the image result that follows is
                    // handled by the 1100 branch of ProfileResultHandler.
                    activity.requestType = 1100
                    activity.permissionsClass.requestPermissions(activity.cameraGranted, activity.storageGranted)

                } else if (event == ProfileSimpleEvent.OpenLanding) {
                    activity.startActivity(android.content.Intent(activity, LandingPageActivity::class.java))
                } else if (event is ProfileErrorEvent) {
                    Toast.makeText(activity, "error: ${event.exception}", Toast.LENGTH_SHORT).show()
                }
                else if (event is ProfileToastEvent) {
                    Toast.makeText(activity, activity.getString(R.string.profile_updated_success), Toast.LENGTH_LONG).show()
                    // The follow-up runs 500 ms later through the root view's message queue. The
                    // listener index differs per event: 0 here, 1 for the alternate toast and 2
                    // for logoff.
                    activity.binding.rootLayout.postDelayed(ConfirmClickListener(activity, 0), 500)
                }
                else if (event is ProfileToastAltEvent) {
                    Toast.makeText(activity, activity.getString(R.string.profile_updated_success_alt), Toast.LENGTH_LONG).show()
                    activity.binding.rootLayout.postDelayed(ConfirmClickListener(activity, 1), 500)
                }

                else if (event is ProfileLogoffEvent) {
                    (activity.eventTracker as EventTracker).registerSimpleEvent("logoff")
                    activity.firebaseEventLogger.logEvent("logoff")

                    // The current night mode is saved under APP_THEME before logoff.
                    // MODE_NIGHT_YES maps to DARK_THEME, MODE_NIGHT_NO maps to LIGHT_THEME, and
                    // any other mode, such as follow-system, maps to SYSTEM_THEME.
                    AppHelpers.saveStringPreference(activity, "APP_THEME", when(NightModeManager.nightMode) {
                        AppCompatDelegate.MODE_NIGHT_YES -> "DARK_THEME"
                        AppCompatDelegate.MODE_NIGHT_NO -> "LIGHT_THEME"
                        else -> "SYSTEM_THEME"
                    })

                    Toast.makeText(activity, activity.getString(R.string.logoff_successful), Toast.LENGTH_LONG).show()
                    activity.binding.rootLayout.postDelayed(ConfirmClickListener(activity, 2), 500)

                }
                else {
                    // Any event not matched above must be the dialog event; anything else throws
                    // NoWhenBranchMatchedException.
                    if (event !is ProfileDialogEvent) throw NoWhenBranchMatchedException()
                    var listener = AllowClickListener(activity, 16)
                    val dialog = NameEditFragment().apply {
                        onConfirm = listener
                    }
                    dialog.show(activity.supportFragmentManager, "")
                }
            }
        }
    }
}
