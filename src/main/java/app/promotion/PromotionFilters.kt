package app.promotion

import app.db.DatabaseHelper
import app.fonts.FontScoreComparator
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel

/** The candidate promotions ranked by the time they end, the one to show first. */
fun List<PromotionModel>.filterPromotions(database: DatabaseHelper): List<PromotionModel> =
    sortedWith(FontScoreComparator(database, this))
