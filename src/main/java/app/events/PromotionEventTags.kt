package app.events

import app.billing2.AppHelpers

/** The event names a promotion is tracked by. */
object PromotionEventTags {
    /** The event logged when promotion [id] starts: promotions having it are the tracked ones. */
    @JvmStatic
    fun tagFor(id: String): String = AppHelpers.startOfferKey(id)
}
