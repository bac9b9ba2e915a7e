/*
 * Handles taps on the annual plan screen: branch 0 opens SubsPlansActivity for a result, flagged
 * as outside onboarding, and any other branch asks the fragment's view model to emit a checkout
 * event.
 */
package app.lifetime

import android.content.Intent
import android.view.View

import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity

internal class SubsClickListener(private val fragment: AnnualPlanFragment, private val branch: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (branch) {
            0 -> {
                // Started from the activity rather than the fragment, so the result for request
                // code 1 is delivered to the activity's onActivityResult.
                fragment.requireActivity().startActivityForResult(
                    Intent(
                        fragment.requireContext(),
                        SubsPlansActivity::class.java
                    ).apply {
                        putExtra("is_onboarding_flow", false)
                    },
                    1
                )
            }

            else -> {
                fragment.viewModel.emitCheckoutEvent()
            }
        }
    }
}
