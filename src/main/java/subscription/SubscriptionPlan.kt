package subscription

/** A subscription plan offered on the paywalls, under the name the purchase actions read it by. */
typealias SubscriptionPlan = app.model2.SubscriptionPlanModel
