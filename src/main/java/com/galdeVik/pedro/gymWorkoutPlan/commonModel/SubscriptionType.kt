package com.galdeVik.pedro.gymWorkoutPlan.commonModel

/**
 * Slot of a subscription offer on the plans screens; PromotionRepository reads the Firestore
 * basic_plan document named after it (primary, secondary, tertiary, lifetime).
 */
enum class SubscriptionType {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    LIFETIME
}
