package app.common

import android.content.Context
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FirebaseEventsGeneralLocal
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel

/**
 * When the promotion's offer event happened, in epoch milliseconds. rows are the local event rows
 * found for one of its offer events (start_offer_<id> or stop_offer_<id>): a row's id is its day's
 * midnight and each event keeps its time since then. The first of the promotion's events counts;
 * rows without one give the first event they hold.
 */
fun getPromotionBaseTime(promotion: PromotionModel, rows: List<FirebaseEventsGeneralLocal>): Long {
    for (row in rows) {
        val event = row.events.firstOrNull { it.eventName.endsWith("_offer_" + promotion.id) } ?: continue
        return row.id.toLong() + event.date
    }
    val row = rows.first()
    return row.id.toLong() + row.events.first().date
}

/** The promotion times that the splash and renewal screens fill in. */
object PromotionTimes {
    @JvmStatic
    fun getPromotionBaseTime(promotion: PromotionModel, rows: List<FirebaseEventsGeneralLocal>): Long =
        app.common.getPromotionBaseTime(promotion, rows)

    /**
     * The end of a promotion that has no end date yet: its duration from the start of the offer,
     * that is from its first start_offer event, or from now when the offer has not started.
     */
    @JvmStatic
    fun getPromotionEndTime(context: Context, promotion: PromotionModel): Long {
        val starts = DatabaseHelper(context).searchFirebaseEventsGeneral("start_offer_" + promotion.id)
        val base = if (starts.isEmpty()) System.currentTimeMillis() else getPromotionBaseTime(promotion, starts)
        return base + promotion.duration_milliseconds
    }

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    /** A type constructor as an assertion message shows it. */
    @JvmStatic
    fun renderTypeConstructor(constructor: Any?): String = "$constructor (${constructor?.javaClass})"
}
