/*
 * Routes values observed for a ProfileNameFragment by caseIndex. Case 0 expects a Boolean and
 * picks the CTA label. Any other index expects an OnboardingUserWorkout and copies its
 * workoutPlanName into the extra EditText.
 */
package app.onboarding

import com.galdeVik.pedro.gymWorkoutPlan.R
import onboarding2.OnboardingUserWorkout

class FormBindingCallback(private val owner: ProfileNameFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val isValid = value as Boolean
                if (isValid) {
                    owner.binding.store.setCtaText(R.string.continue_text)
                } else {
                    owner.binding.store.setCtaText(R.string.insert_info_answers)
                }
            }

            else -> {
                val userProfile = value as OnboardingUserWorkout
                // Comparing first skips setText when the field already holds the name, so the
                // cursor stays put and no text-change callbacks fire for an unchanged value.
                if (userProfile.workoutPlanName != (owner.binding.extra as android.widget.EditText).editableText.toString()) {
                    (owner.binding.extra as android.widget.EditText).setText(userProfile.workoutPlanName)
                }
            }
        }
    }
}
