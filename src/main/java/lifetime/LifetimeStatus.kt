package lifetime

/** The lifetime purchase state a billing view model keeps: whether the purchase is owned. */
data class LifetimeStatus(val isLifetimePro: Boolean)
