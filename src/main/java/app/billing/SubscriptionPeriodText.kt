/*
 * Turns a subscription period in ISO 8601 form, together with a promotion type, into localized
 * text built from string resources. A regex pulls out year, month, week and day counts. The
 * largest nonzero unit picks the plural resource. The promotion type picks the template: one of
 * four, or a bare unit name for the discount types. An unknown type, or a period with no nonzero
 * unit, yields an empty string.
 */
package app.billing

import android.content.Context
import com.galdeVik.pedro.gymWorkoutPlan.R

/**
 * Holds no state, so one instance can format any number of periods.
 */
class SubscriptionPeriodText {

    fun formatPromotion(
        context: Context,
        subscriptionPeriod: String,
        promotionType: String
    ): String {
        // ISO 8601 period such as "P1Y", "P3M", "P2W" or "P7D"
        val regex = Regex("P(?:([0-9]+)Y)?(?:([0-9]+)M)?(?:([0-9]+)W)?(?:([0-9]+)D)?")
        // find scans for the first "P" and takes whatever unit groups follow it, so a string
        // without "P" gives null and the method returns empty text.
        val match = regex.find(subscriptionPeriod)
        // After any successful match groupValues has five entries, the whole match plus four
        // groups, so reaching here means indexes 1 to 4 exist.
        if (match == null || match.groupValues.size < 2) {
            return ""
        }

        // An absent group gives an empty string, and toIntOrNull turns that, or a number too large
        // for Int, into 0; this value is the year count.
        val units = match.groupValues[1].toIntOrNull() ?: 0
        val months = match.groupValues[2].toIntOrNull() ?: 0
        val weeks = match.groupValues[3].toIntOrNull() ?: 0
        val days = match.groupValues[4].toIntOrNull() ?: 0

        // Years outrank months, months outrank weeks and weeks outrank days, so "P1Y6M" is
        // described only as one year and the months are dropped.
        return when (promotionType) {
            "START_PRICE" -> {
                // A count of exactly 1 uses template rs3 and larger counts use rs2, so "P1M" and
                // "P3M" get different templates.
                if (units > 0) {
                    if (units == 1) {
                        context.getString(
                            R.string.billing_level_text_template_rs3,
                            units.toString(),
                            context.resources.getQuantityString(R.plurals.year, units)
                        )
                    } else {
                        context.getString(
                            R.string.billing_level_text_template_rs2,
                            units.toString(),
                            context.resources.getQuantityString(R.plurals.year, units)
                        )
                    }
                } else if (months > 0) {
                    if (months == 1) {
                        context.getString(
                            R.string.billing_level_text_template_rs3,
                            months.toString(),
                            context.resources.getQuantityString(R.plurals.month, months)
                        )
                    } else {
                        context.getString(
                            R.string.billing_level_text_template_rs2,
                            months.toString(),
                            context.resources.getQuantityString(R.plurals.month, months)
                        )
                    }
                } else if (weeks > 0) {
                    // Weeks are shown as days, with leftover days added: "P2W3D" gives 2 * 7 + 3 =
                    // 17 days. The count is at least 7 here, which is why no single-unit branch
                    // exists.
                    val count = (weeks * 7) + days
                    context.getString(
                        R.string.billing_level_text_template_rs2,
                        count.toString(),
                        context.resources.getQuantityString(R.plurals.day, count)
                    )
                } else if (days > 0) {
                    // Only a period made of days alone reaches this point, since any week count
                    // was handled above.
                    if (days == 1) {
                        context.getString(
                            R.string.billing_level_text_template_rs3,
                            days.toString(),
                            context.resources.getQuantityString(R.plurals.day, days)
                        )
                    } else {
                        context.getString(
                            R.string.billing_level_text_template_rs2,
                            days.toString(),
                            context.resources.getQuantityString(R.plurals.day, days)
                        )
                    }
                } else {
                    ""
                }
            }
            "ONBOARDING_DISCOUNT", "DISCOUNT", "RENEWAL_DISCOUNT" -> {
                // The discount types show only the singular unit name with no number, so "P3M" and
                // "P1M" produce the same text.
                if (units > 0) {
                    context.resources.getQuantityString(R.plurals.year, 1)
                } else if (months > 0) {
                    context.resources.getQuantityString(R.plurals.month, 1)
                } else if (weeks > 0) {
                    // A week-based period is named with the day unit, matching how the other
                    // promotion types express weeks.
                    context.resources.getQuantityString(R.plurals.day, 1)
                } else if (days > 0) {
                    context.resources.getQuantityString(R.plurals.day, 1)
                } else {
                    ""
                }
            }
            "LONG_TRIAL" -> {
                // Every count here, including 1, goes through template rs1, with the plural form
                // still chosen by the count.
                if (units > 0) {
                    context.getString(
                        R.string.billing_level_text_template_rs1,
                        units.toString(),
                        context.resources.getQuantityString(R.plurals.year, units)
                    )
                } else if (months > 0) {
                    context.getString(
                        R.string.billing_level_text_template_rs1,
                        months.toString(),
                        context.resources.getQuantityString(R.plurals.month, months)
                    )
                } else if (weeks > 0) {
                    // This uses the same week-to-day conversion as in START_PRICE, so "P1W" gives
                    // 7 days.
                    val count = (weeks * 7) + days
                    context.getString(
                        R.string.billing_level_text_template_rs1,
                        count.toString(),
                        context.resources.getQuantityString(R.plurals.day, count)
                    )
                } else if (days > 0) {
                    context.getString(
                        R.string.billing_level_text_template_rs1,
                        days.toString(),
                        context.resources.getQuantityString(R.plurals.day, days)
                    )
                } else {
                    ""
                }
            }
            "LONG_PERIOD" -> {
                // This follows the same unit order as the other types but always uses template
                // rs0.
                if (units > 0) {
                    context.getString(
                        R.string.billing_level_text_template_rs0,
                        units.toString(),
                        context.resources.getQuantityString(R.plurals.year, units)
                    )
                } else if (months > 0) {
                    context.getString(
                        R.string.billing_level_text_template_rs0,
                        months.toString(),
                        context.resources.getQuantityString(R.plurals.month, months)
                    )
                } else if (weeks > 0) {
                    // The weeks are again folded into days, here for template rs0, so "P4W" gives
                    // 28 days.
                    val count = (weeks * 7) + days
                    context.getString(
                        R.string.billing_level_text_template_rs0,
                        count.toString(),
                        context.resources.getQuantityString(R.plurals.day, count)
                    )
                } else if (days > 0) {
                    context.getString(
                        R.string.billing_level_text_template_rs0,
                        days.toString(),
                        context.resources.getQuantityString(R.plurals.day, days)
                    )
                } else {
                    ""
                }
            }
            else -> ""
        }
    }
}
