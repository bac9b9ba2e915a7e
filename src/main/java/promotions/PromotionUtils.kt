package promotions

import app.billing2.AppHelpers

object PromotionUtils {
    /** The event logged when the promotion [id] is first shown: its start-offer event. */
    @JvmStatic
    fun getPromotionEventName(id: String): String = AppHelpers.startOfferKey(id)
}
