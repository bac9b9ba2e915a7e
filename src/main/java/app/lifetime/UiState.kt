package app.lifetime

import app.model2.SubscriptionPlanModel
import app.model2.TestimonialModel

data class UiState(
    val loading: Boolean,
    val testimonialsList: List<TestimonialModel>,
    val showFreeTestOption: Boolean,
    val freeTest: Boolean,
    val subscriptionsList: List<SubscriptionPlanModel>
) {
    val subscriptions get() = subscriptionsList
}
