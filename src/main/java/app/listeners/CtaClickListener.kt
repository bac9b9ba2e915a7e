package app.listeners

import androidx.fragment.app.Fragment
import app.onboarding.OnboardingFragment3
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

/** An onboarding step's CTA by kind: 10 moves the gender step on to the next step. */
class CtaClickListener(val fragment: Fragment, val kind: Int) : CompCtaButtonDefault.CtaClickListener {
    override fun onCtaClick() {
        when (kind) {
            10 -> (fragment as OnboardingFragment3).viewModel.loadSteps()
        }
    }
}
