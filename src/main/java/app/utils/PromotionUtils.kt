package app.utils

import app.billing2.AppHelpers
import app.common2.LinearBarcodeWriter
import app.common2.MiscUtils
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import java.util.Date

/** The event name recorded when the offer [id] starts. */
fun startOfferKey(id: String): String = AppHelpers.startOfferKey(id)

/** The event name recorded when the offer [id] stops. */
fun stopOfferKey(id: String): String = AppHelpers.stopOfferKey(id)

/** Whether a start event was recorded for this promotion. */
fun PromotionModel.hasPromotionEvents(database: DatabaseHelper): Boolean = MiscUtils.hasPromotionEvents(this, database)

/** Whether this promotion was stopped or has run past its time. */
fun PromotionModel.isPromotionExpired(database: DatabaseHelper): Boolean = MiscUtils.isPromotionExpired(this, database)

/** [date] moved by this many milliseconds. */
fun Long.addMillis(date: Date): Date = LinearBarcodeWriter.addMillis(this, date)
