/*
 * Routes taps on the profile screen to actions, with the index fixed at construction choosing the
 * action, so one listener class serves several views. Depending on the index it posts an event to
 * the activity's view model, starts another activity, saves the subtitle text as the name, or
 * shows a confirm dialog. That dialog's positive action runs a ProfileDeferredAction with index 3.
 * The branches that post events read the current UI state first and post nothing while it reports
 * loading.
 */
package profile

import app.analytics2.EventTracker
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ActiveSubscription.ActivePremiumVersionUpdatedActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyAccount.MyProfileActivity
import app.ui.dialogs.ConfirmDialogFragment
import events.ProfileDialogEvent
import events.ProfileSimpleEvent

/**
 * The index alone selects the behaviour; any value outside 0 to 4 falls to the same OpenLanding
 * event as 5.
 */
class ProfileClickListener(private val activity: MyProfileActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val state = activity.viewModel.uiState.value
                // A null state counts as not loading, because null != true, so the dialog event is
                // posted when isLoading is false or the state is absent.
                if (state?.isLoading != true) activity.viewModel.eventLiveData.value = ProfileDialogEvent

            }
            1 -> activity.startActivity(Intent(activity, ActivePremiumVersionUpdatedActivity::class.java))
            // Indexes 2 and 3 both read the subtitle text at click time and pass it to updateName.
            2 -> activity.viewModel.updateName(activity.binding.subtitleText.text.toString())
            3 -> activity.viewModel.updateName(activity.binding.subtitleText.text.toString())

            4 -> {
                val title = activity.getString(R.string.dialog_logoff_title)
                val desc = activity.getString(R.string.dialog_logoff_confirm)
                val btnText = activity.getString(R.string.confirm)
                // The deferred action is only created here; it runs from the dialog callback, so
                // its work waits for the user to confirm.
                val allow = ProfileDeferredAction(activity, 3)
                val dialog = ConfirmDialogFragment()
                dialog.arguments = bundleOf(
                    "title" to title,
                    "description" to desc,
                    "positiveButtonText" to btnText
                )
                dialog.callback = { allow() }
                dialog.show(activity.supportFragmentManager, "DELETE_DIALOG")
                (activity.eventTracker as EventTracker).registerSimpleEvent("logout_screen")
                // The screen is logged to both trackers as the dialog is shown, before the user
                // confirms or cancels.
                activity.firebaseEventLogger.logScreen("logout_screen")
            }
            5 -> {
                val state = activity.viewModel.uiState.value
                if (state?.isLoading != true) {
                    activity.viewModel.eventLiveData.value = ProfileSimpleEvent.OpenLanding
                }
            }
            else -> {
                val state = activity.viewModel.uiState.value
                if (state?.isLoading != true) activity.viewModel.eventLiveData.value = ProfileSimpleEvent.OpenLanding
            }
        }
    }
}
