/*
 * Callback for the onboarding fragment's adapter and LiveData observers, with caseId choosing the
 * action. A selection writes its tag into the profile's workoutPlace, and a profile update moves
 * the adapter's selection. A validity value switches the button text. In the flow without a
 * continue button, a selection sets flowStarted so that the next validity update loads the steps.
 */
package app.onboarding

import app.workout.ui3.TagTitleDescModel
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile

class OnboardDispatcher(private val fragment: OnboardingFragment, private val caseId: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                val selected = value as TagTitleDescModel
                val userProfile = fragment.viewModel.userProfile
                val profile = userProfile.value
                if (profile != null) {
                    profile.workoutPlace = selected.tag
                    // The profile is changed in place and the same object is set again so that
                    // observers are notified; with no profile yet, the choice is dropped.
                    userProfile.setValue(profile)
                }
            }
            1 -> {
                fragment.adapter.selectTag((value as UserProfile).workoutPlace)
                return
            }
            2 -> {
                if (value as Boolean) {
                    fragment.binding.ctaButton.setButtonText(2132018476)
                } else {
                    fragment.binding.ctaButton.setButtonText(2132018475)
                }
            }
            3 -> {
                val selected = value as TagTitleDescModel
                val userProfile = fragment.viewModel.userProfile
                val profile = userProfile.value
                if (profile != null) {
                    profile.workoutPlace = selected.tag
                    userProfile.setValue(profile)
                }
                fragment.viewModel.flowStarted = true
            }
            else -> {
                // Steps load at most once per selection, because the flag is cleared on every
                // call.
                if (fragment.viewModel.flowStarted) {
                    fragment.viewModel.loadSteps()
                }
                fragment.viewModel.flowStarted = false
            }
        }
    }
}
