package app.core

import app.onboarding.OnboardingPromptFragment
import app.onboarding.WorkoutDaysFragment
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import app.billing.listener.BillingManager
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.BodyInfoFragment

/**
 * A task bound to its target; kind says which one. Kinds 9, 12 and 13 are the call-to-action of
 * the onboarding steps (body info, the prompt step, the workout days): they move the questionnaire
 * to its next step, as the other steps' buttons do.
 */
class TaskDispatcher(@JvmField var target: Any?, @JvmField val kind: Int) : CompCtaButtonDefault.CtaClickListener, PurchasesResponseListener {
    constructor(kind: Int) : this(null, kind)

    override fun onCtaClick() {
        when (kind) {
            9 -> (target as BodyInfoFragment).viewModel.goToNextStep()
            12 -> (target as OnboardingPromptFragment).viewModel.goToNextStep()
            13 -> (target as WorkoutDaysFragment).viewModel.goToNextStep()
            // The finish dialog's exercise list changed: its totals and finish label follow.
            19 -> (target as app.dialog.FinishWorkoutFragment).run { updateFinishButton(); updateStats(workoutExercises) }
        }
    }

    /** Kind 24: the subscriptions the store reports once connected go through the manager's purchase handling. */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        if (billingResult.responseCode == 0) purchases.forEach((target as BillingManager)::handlePurchase)
    }
}
