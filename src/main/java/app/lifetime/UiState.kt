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
    val testimonials get() = testimonialsList

    /** The selected plan and its price, for the annual plan sheet's button. */
    val priceBreakdown get() = subscriptionsList.firstOrNull { it.selected }
    val price get() = priceBreakdown?.price?.formatted.orEmpty()
}
