/*
 * Handles two callbacks for the notification settings screen, chosen by action. Action 0 takes a
 * chosen TagTitleDescModel, stores its tag as the notificationFrequency of the view model's
 * current UserProfile and passes that profile to userProfile.k. Any other action takes a
 * UserProfile and shows its frequency in the switch and in the adapter's selection.
 */
package app.core

import app.workout.ui3.TagTitleDescModel
import com.google.android.material.materialswitch.MaterialSwitch
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.WorkoutNotificationActivity

class NotificationFrequencyHandler(
    private val activity: WorkoutNotificationActivity,
    private val action: Int
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (action) {
            0 -> {
                val item = param as TagTitleDescModel
                val viewModel = activity.viewModel
                val tag = item.tag
                val userProfile = viewModel.userProfile
                val profile = userProfile.value as UserProfile?
                if (profile != null) {
                    profile.notificationFrequency = tag
                    userProfile.k(profile)
                }
            }
            else -> {
                // The switch is on for every frequency except "NEVER_NOTIFICATION".
                val profile = param as UserProfile
                (activity.binding.notificationSwitch as MaterialSwitch).isChecked =
                    profile.notificationFrequency != "NEVER_NOTIFICATION"
                activity.adapter.setSelectedTag(profile.notificationFrequency)
            }
        }
    }
}
