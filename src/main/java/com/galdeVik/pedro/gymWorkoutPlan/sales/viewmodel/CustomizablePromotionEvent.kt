package com.galdeVik.pedro.gymWorkoutPlan.sales.viewmodel

/**
 * One-off events from CustomizablePromotionViewModel to CustomizablePromotionCompleteActivity. The
 * view model posts them under the names in the companion (LoginEvent.Close and so on): closing
 * finishes the screen, the purchase button starts the purchase, a loaded promotion fades the close
 * button in and a missing network shows it at once.
 */
sealed class CustomizablePromotionEvent {
    object Finish : CustomizablePromotionEvent()
    object Confirmation : CustomizablePromotionEvent()
    object ThankUpsell : CustomizablePromotionEvent()
    object Purchase : CustomizablePromotionEvent()
    object ShowButton : CustomizablePromotionEvent()
    object ShowButtonAnimated : CustomizablePromotionEvent()
    data class Error(val message: String) : CustomizablePromotionEvent()

    companion object {
        val Close: CustomizablePromotionEvent get() = Finish
        val Back: CustomizablePromotionEvent get() = Purchase
        val Subscribe: CustomizablePromotionEvent get() = Purchase
        val PromotionLoaded: CustomizablePromotionEvent get() = ShowButtonAnimated
        val NetworkUnavailable: CustomizablePromotionEvent get() = ShowButton

        fun ShowError(message: String): CustomizablePromotionEvent = Error(message)
    }
}

/** The promotion screen's events under the name the view model uses. */
typealias LoginEvent = CustomizablePromotionEvent
