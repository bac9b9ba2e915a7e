/*
 * Routes one untyped callback to a single handler, chosen by the caseIndex fixed at construction
 * and cast to that handler's type, so a mismatched value throws ClassCastException. Indexes 0 and
 * 3 store a tapped gender tag, 1 mirrors the profile's gender into the list, 2 relabels the CTA,
 * and any other index may advance the flow.
 */
package app.onboarding

import app.workout.ui3.TagTitleModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile

class GenderCallback(private val fragment: OnboardingFragment3, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> handleAdapterItemClicked(value as TagTitleModel)
            1 -> initGenderList(value as UserProfile)
            2 -> enableButton(value as Boolean)
            3 -> handleAdapterItemClicked(value as TagTitleModel)
            else -> handleNavigation(value as Boolean)
        }
    }

    private fun handleAdapterItemClicked(item: TagTitleModel) {
        fragment.viewModel.setGender(item.tag)
        fragment.viewModel.flowStarted = true
    }

    private fun initGenderList(profile: UserProfile) {
        val adapter = fragment.adapter
        val gender = profile.gender
        adapter.selectedTag = gender
        adapter.refreshItems()
    }

    private fun enableButton(isValid: Boolean) {
        if (isValid) {
            fragment.binding.ctaButton.setLabel(R.string.continue_button)
        } else {
            fragment.binding.ctaButton.setLabel(R.string.select_option)
        }
    }

    // Moves on to the next step only when the change follows a selection made in the list.
    private fun handleNavigation(isValid: Boolean) {
        if (fragment.viewModel.flowStarted) {
            fragment.viewModel.loadSteps()
        }
        // Cleared on every call, so only the first validity change after a tap advances; later
        // changes wait for another tap.
        fragment.viewModel.flowStarted = false
    }
}
