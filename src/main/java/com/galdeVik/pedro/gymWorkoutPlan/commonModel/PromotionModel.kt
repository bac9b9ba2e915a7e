package com.galdeVik.pedro.gymWorkoutPlan.commonModel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A promotion document of Firestore monetization/.../promotions (read with toObjects, so every
 * field has a default and a setter; the names are the document's). It travels in intents as
 * PROMOTION_MODEL_OBJECT and is kept as Gson JSON under PROMOTION_MODEL_KEY. Times are epoch
 * milliseconds; duration_milliseconds -1 means the promotion runs until end_date_milliseconds.
 */
@Parcelize
data class PromotionModel(
    var id: String = "",
    var type: String = "",
    var title: String = "",
    var description: String = "",
    var title_html: String = "",
    var description_html: String = "",
    var banner_text_html: String = "",
    var banner_background_color: String = "",
    var banner_type: String = "",
    var cta_text: String = "",
    var cta_background_color: String = "",
    var image: String = "",
    var background_image: String = "",
    var product_details_sku: String = "",
    var offer_id: String = "",
    var start_date_milliseconds: Long = 0,
    var end_date_milliseconds: Long = 0,
    var duration_milliseconds: Long = -1,
    var promotion_activated: Boolean = false,
    var notification_activated: Boolean = false,
    var show_timer: Boolean = false,
    var min_sessions: Int = 0,
    var min_days: Int = 0,
    var wait_period_days: Int = 0,
    var screen_frequency_app_start: Int = 0,
    var show_banner: Boolean = false
) : Parcelable
