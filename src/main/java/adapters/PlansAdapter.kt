package adapters

/** The subscription plans list, under the name the full plans screen uses. */
typealias PlansAdapter = app.ui.adapter.SubscriptionPlanAdapter
