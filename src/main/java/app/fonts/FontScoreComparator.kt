/*
 * Compares in one of two modes fixed by the constructor: ranking font candidates against an
 * ordered list of preferred families, or ordering promotions by when they end. In font mode,
 * source and items must be assigned before sorting, as parallel ArrayLists of family names and
 * FontCharacteristics; the first family that scores the two fonts differently decides. In
 * promotion mode each end time is derived from start and stop events found through the database
 * helper for active promotions, or taken from the fixed end date otherwise. Arguments of the wrong
 * type for the mode throw ClassCastException.
 */
package app.fonts

import app.billing2.AppHelpers
import app.common2.AppHelpers as OfferHelpers
import app.common2.LinearBarcodeWriter
import app.db.DatabaseHelper
import app.common.PromotionTimes as TimeFormatter
import com.itextpdf.layout.font.FontCharacteristics
import com.itextpdf.layout.font.FontInfo
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Mode 0 orders fonts by how well they match the preferred families and characteristics,
 * mode 1 orders promotions by the time they end.
 */
class FontScoreComparator : Comparator<Any?> {
    val mode: Int

    // Font family names in mode 0, the database helper in mode 1
    var source: Any? = null

    // Font characteristics per family in mode 0, the promotion list in mode 1
    var items: List<*>? = null

    /**
     * Leaves source and items null, so the casts in compareFonts fail unless both are set first.
     */
    constructor() {
        this.mode = 0
    }

    constructor(databaseHelper: DatabaseHelper, promotionPriority: List<*>?) {
        this.mode = 1
        this.source = databaseHelper
        this.items = promotionPriority
    }

    override fun compare(left: Any?, right: Any?): Int {
        return if (this.mode == 0) {
            compareFonts(left as FontInfo, right as FontInfo)
        } else {
            comparePromotions(left as PromotionModel, right as PromotionModel)
        }
    }

    private fun compareFonts(current: FontInfo, other: FontInfo): Int {
        var i = 0
        var p = 0
        val preferredOrder = source as ArrayList<*>
        // Stops at the first family that separates the two fonts; if none does, the result is 0.
        while (p < preferredOrder.size && i == 0) {
            val pref = (items as ArrayList<*>)[p] as FontCharacteristics
            val key = preferredOrder[p] as String?
            val isMonospace = "monospace".equals(key, ignoreCase = true)
            if (isMonospace) {
                // This writes into the shared characteristics object, so the change persists into
                // every later comparison.
                pref.e = true
                pref.d = false
            }
            // For the last family a name mismatch no longer ends scoring early, so weight, bold
            // and italic can still break the tie.
            val expectLast = p == preferredOrder.size - 1
            val currentScore = scoreFontMatch(key, pref, current, expectLast)
            val otherScore = scoreFontMatch(key, pref, other, expectLast)
            // Higher scores sort first: current 19 against other 6 gives -13, placing current
            // ahead.
            i = otherScore - currentScore
            p++
        }
        return i
    }

    private fun comparePromotions(promotion: PromotionModel, other: PromotionModel): Int {
        val databaseHelper = source as DatabaseHelper
        val currentStart =
            databaseHelper.searchFirebaseEventsGeneral(OfferHelpers.startOfferKey(promotion.id))
        // An active promotion with no stop event ends at its start-based time plus
        // duration_milliseconds; with a stop event, the time comes from that event instead. The !!
        // throws when the start lookup returns null.
        val currentLast = if (AppHelpers.isActive(items, promotion)) {
            val firstStop = databaseHelper
                .searchFirebaseEventsGeneral(OfferHelpers.stopOfferKey(promotion.id))
            if (firstStop.isEmpty()) {
                val timeMillis = TimeFormatter.getPromotionBaseTime(
                    promotion, currentStart!!
                )
                val date = Date(timeMillis)
                LinearBarcodeWriter.addMillis(promotion.duration_milliseconds, date).time
            } else {
                TimeFormatter.getPromotionBaseTime(
                    promotion, firstStop
                )
            }
        } else {
            promotion.end_date_milliseconds
        }

        val otherStart =
            databaseHelper.searchFirebaseEventsGeneral(OfferHelpers.startOfferKey(other.id))
        val otherLast = if (AppHelpers.isActive(items, other)) {
            val firstStop = databaseHelper
                .searchFirebaseEventsGeneral(OfferHelpers.stopOfferKey(other.id))
            if (firstStop.isEmpty()) {
                val timeMillis = TimeFormatter.getPromotionBaseTime(
                    other, otherStart!!
                )
                val date = Date(timeMillis)
                LinearBarcodeWriter.addMillis(other.duration_milliseconds, date).time
            } else {
                TimeFormatter.getPromotionBaseTime(
                    other, firstStop
                )
            }
        } else {
            other.end_date_milliseconds
        }

        // Ascending, so the promotion that ends earliest comes first.
        return compareValues(currentLast, otherLast)
    }

    companion object {
        /**
         * Builds a score from several signed bonuses: monospace plus or minus 5 (minus 1 for
         * monospace that was not asked for), a family-name match plus 13, an exact weight plus 1
         * or a gap of 300 or more minus 1, then bold and italic each plus or minus 5, or minus 3
         * when present but unwanted. Example: matching name, equal weight, bold wanted and
         * present, italic neither: 13 + 1 + 5 + 0 = 19.
         */
        @JvmStatic
        fun scoreFontMatch(
            expected: String?,
            pref: FontCharacteristics,
            info: FontInfo,
            skipCheck: Boolean
        ): Int {
            val allowed = info.b
            var score = 0
            val currentFlags = allowed.c
            val currentWeight = allowed.d
            val currentSlant = allowed.e
            // A font counts as bold through flag bit 1 or a weight above 500, and as italic
            // through flag bit 2 or a negative slant.
            val isAlternateBold = ((currentFlags and 1) != 0) || currentWeight > 500
            val isAlternateItalic = ((currentFlags and 2) != 0) || currentSlant < 0.0f
            val monospaceVal = pref.e
            val expectedMonospace = allowed.f
            if (monospaceVal) {
                score += if (expectedMonospace) 5 else -5
            } else if (expectedMonospace) {
                score -= 1
            }
            // The family name only counts when no monospace font was requested
            if (!monospaceVal) {
                val alias = info.e
                // An alias is lowercased with the default locale before comparing; without an
                // alias the raw family name must match exactly, and an empty expected name never
                // matches.
                val valueMatches = expected != "" &&
                        (alias == null && allowed.b != null && allowed.b == expected ||
                                alias != null && alias.lowercase(Locale.getDefault()) == expected)
                if (valueMatches) {
                    score += 13
                } else if (!skipCheck) {
                    // On a mismatch before the last family, only the monospace part of the score
                    // is returned.
                    return score
                }
            }
            val expectedWeight = pref.c
            // Absolute difference, e.g. 400 against 700 gives 300 and costs one point.
            val difference = max(currentWeight, expectedWeight) - min(currentWeight, expectedWeight)
            if (difference == 0) {
                score++
            } else if (difference >= 300) {
                score--
            }
            val boldVal = pref.b
            // A preferred weight above 500 counts as asking for bold even when the bold flag is
            // false.
            score += if (boldVal || pref.c > 500) {
                if (isAlternateBold) 5 else -5
            } else if (isAlternateBold) {
                -3
            } else {
                0
            }
            score += if (pref.a) {
                if (isAlternateItalic) 5 else -5
            } else {
                if (isAlternateItalic) -3 else 0
            }
            return score
        }
    }
}
