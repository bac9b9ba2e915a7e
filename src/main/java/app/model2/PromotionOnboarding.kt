package app.model2

/**
 * Which promotions PromotionHelper.selectPromotion may pick: all, only the onboarding discount,
 * or all but the onboarding discount.
 */
enum class PromotionOnboarding {
    ALL,
    ONLY_SHOW_PROMOTION_ONBOARD,
    ONLY_DEFAULT
}
