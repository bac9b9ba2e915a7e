package app.promotion

import app.ui2.PromotionRepository

/** The one promotion repository that the splash steps share (country detection, promotion lookups). */
object PromotionHelperHolder {
    val promotionHelper = PromotionRepository(0)
}
