package app.lifetime

/** Events of the annual plan sheet (AnnualPlanFragment). */
sealed class AnnualPlanNavigationEvent : PurchaseEvent() {
    /** Start the store purchase of planId. */
    data class ShowPurchase(val planId: String) : AnnualPlanNavigationEvent()
}
