package app.lifetime

/** What the subscription screens report: a plan or product picked, a purchase done, or a state. */
abstract class PurchaseEvent

/** The products could not be loaded: the screen says so and hides the price card. */
object DismissEvent : PurchaseEvent()

/** The products are loading (isLoading) or done; the plans screen shows it on its free test switch. */
data class LoadingEvent(val isLoading: Boolean) : PurchaseEvent()
