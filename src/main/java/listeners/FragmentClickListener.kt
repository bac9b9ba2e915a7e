package listeners

import androidx.fragment.app.Fragment
import app.onboarding.WorkoutGoalFragment
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault

/**
 * A screen's CTA click by kind: 17 moves the goal step on to the next onboarding step; 14 (the goal
 * step's second CTA, for a new user) opens the login screen at its welcome state.
 */
class FragmentClickListener(val fragment: Fragment, val kind: Int) : CompCtaButtonDefault.CtaClickListener {
    override fun onCtaClick() {
        when (kind) {
            17 -> (fragment as WorkoutGoalFragment).viewModel.loadSteps()
            14 -> (fragment as WorkoutGoalFragment).viewModel.loginStyle.value = "LOGIN_WELCOME"
        }
    }
}
