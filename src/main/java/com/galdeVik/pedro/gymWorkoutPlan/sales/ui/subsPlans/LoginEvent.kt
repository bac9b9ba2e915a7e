package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans

import app.model2.SubscriptionPlanModel

/**
 * One-off events of the subscription plans screen, from SubsPlansViewModel to SubsPlansCompleteActivity.
 * Purchase starts the billing flow for the plan; the screen ignores the events it has no use for.
 */
abstract class LoginEvent {
    data class Purchase(val planModel: SubscriptionPlanModel) : LoginEvent()

    data class PlansToggled(val isExpanded: Boolean) : LoginEvent()

    data class Error(val message: String) : LoginEvent()

    object GenericError : LoginEvent()

    data class FreeTestSelected(val isSelected: Boolean) : LoginEvent()

    object Dismiss : LoginEvent()
}
