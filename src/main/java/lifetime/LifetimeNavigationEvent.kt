package lifetime

/** One-shot outcomes for the annual offer screen: the paywall closed, or a product was bought. */
sealed class LifetimeNavigationEvent {
    object PaywallDismissed : LifetimeNavigationEvent()

    data class PurchaseCompleted(val sku: String) : LifetimeNavigationEvent()
}
