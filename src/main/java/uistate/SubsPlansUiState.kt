package uistate

import app.model2.SubscriptionPlanModel
import app.model2.TestimonialModel

/**
 * State of the subscription plans screen: the reviews, the plans offered (the first one with
 * its offer when expanded) and the free-trial card.
 */
data class SubsPlansUiState(
    val testimonials: List<TestimonialModel> = emptyList(),
    val plans: List<SubscriptionPlanModel> = emptyList(),
    val isExpanded: Boolean = false,
    val isLoading: Boolean = false,
    val showFreeTest: Boolean = false,
    val isFreeTestSelected: Boolean = false,
    val hasSelectedPlan: Boolean = false
)
