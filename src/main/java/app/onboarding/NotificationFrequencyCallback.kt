/*
 * Picks one of three reactions for SettingsFragment by index. Index 0 writes a chosen option's tag
 * into the view model's profile as its notification frequency. Index 1 reflects a profile back
 * into the switch and the adapter. Any other index sets the CTA state from a Boolean.
 */
package app.onboarding

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import app.workout.ui3.TagTitleDescModel

// Runs one of the fragment's callbacks, picked by index
class NotificationFrequencyCallback(
    val fragment: SettingsFragment,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val g = p1 as TagTitleDescModel
                val tag = g.tag
                val profileLive = fragment.viewModel.userProfile
                val profile = profileLive.value
                if (profile != null) {
                    profile.notificationFrequency = tag
                    // Calling setValue again with the same object is what tells observers that it
                    // changed. Nothing happens while no profile is loaded.
                    profileLive.setValue(profile)
                }
            }

            1 -> {
                p1 as UserProfile
                // The switch is on for every frequency except NEVER_NOTIFICATION, so choosing that
                // tag turns it off.
                fragment.binding.label.isChecked =
                    p1.notificationFrequency != "NEVER_NOTIFICATION"
                fragment.adapter.selectTag(p1.notificationFrequency)
            }

            else -> {
                val enabled = p1 as Boolean
                if (enabled) {
                    fragment.binding.container.setCtaState(2132018476)
                } else {
                    fragment.binding.container.setCtaState(2132018475)
                }
            }
        }
    }
}
