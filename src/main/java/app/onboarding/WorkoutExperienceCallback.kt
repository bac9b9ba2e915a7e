/*
 * Picks one of WorkoutExperienceFragment's reactions by index, and these reactions share the view
 * model's flowStarted flag. Index 0 stores the chosen tag as workoutExperience and sets
 * flowStarted. Index 1 receives a Boolean, calls loadSteps only if the flag is set, then clears
 * it. Index 2 stores the tag without touching the flag, and index 3 selects the profile's tag in
 * the adapter. Any other index sets the CTA state from a Boolean.
 */
package app.onboarding

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.WorkoutExperienceFragment
import app.workout.ui3.TagTitleDescModel

// Runs one of the fragment's callbacks, picked by index
class WorkoutExperienceCallback(
    val fragment: WorkoutExperienceFragment,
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
                    profile.workoutExperience = tag
                    profileLive.setValue(profile)
                }
                // Set even when no profile is loaded, so the next index-1 call still calls
                // loadSteps.
                fragment.viewModel.flowStarted = true
            }

            2 -> {
                val g = p1 as TagTitleDescModel
                val tag = g.tag
                val profileLive = fragment.viewModel.userProfile
                val profile = profileLive.value
                if (profile != null) {
                    profile.workoutExperience = tag
                    profileLive.setValue(profile)
                }
            }

            // p1 must be a UserProfile, or the cast throws.
            3 -> {
                p1 as UserProfile
                fragment.adapter.selectTag(p1.workoutExperience)
            }

            1 -> {
                p1 as Boolean
                if (fragment.viewModel.flowStarted) {
                    fragment.viewModel.loadSteps()
                }
                // Cleared in both branches, so a later validity change with no new pick does not
                // call loadSteps again.
                fragment.viewModel.flowStarted = false
            }

            else -> {
                val enabled = p1 as Boolean
                if (enabled) {
                    fragment.binding.cta.setCtaState(2132018476)
                } else {
                    fragment.binding.cta.setCtaState(2132018475)
                }
            }
        }
    }
}
