/*
 * Immutable ads settings record: active flag, unit ids, type, banner id and show thresholds.
 */
package app.ads

data class AdsModel(
    val active: Boolean,
    val ads_id_all_floor: String,
    val ads_id_high_floor: String,
    val ads_id_medium_floor: String,
    val adsType: String,
    val bannerId: String,
    val minDaysToShow: Long,
    val minSessionsToShow: Long
)
