/*
 * Purchase event carrying a subscription plan; handling it launches billing checkout for that
 * plan's chosen offer.
 */
package app.lifetime

import app.model2.SubscriptionPlanModel

internal data class BuyCtaClicked(val subscriptionPlanModel: SubscriptionPlanModel) :
    PurchaseEvent()
