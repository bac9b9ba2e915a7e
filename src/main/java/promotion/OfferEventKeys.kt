package promotion

import app.billing2.AppHelpers

/** The event names an offer's start is logged under. */
object OfferEventKeys {
    @JvmStatic
    fun startOfferKey(id: String): String = AppHelpers.startOfferKey(id)
}
