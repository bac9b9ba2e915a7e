/*
 * Reads the cached promotion model and notification list from the data store, taking the first
 * emission of each flow. It then checks a cached promotion for expiry only when it has a fixed
 * duration or its end date has passed. If it is expired, it clears both the field and the stored
 * copy.
 */
package app.splash

import app.common2.MiscUtils
import app.promotion.PromotionDataFlow
import app.promotion.clearPromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionNotificationModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import kotlinx.coroutines.flow.first

suspend inline fun SplashActivity.cleanupPromotions() {
        PromotionDataFlow(cacheHelper!!.dataStore.data, 1).first().also {
            promotionModel = it as PromotionModel?
        }

        PromotionDataFlow(cacheHelper!!.dataStore.data, 0).first().also {
            notificationList = it as? ArrayList<PromotionNotificationModel>
        }

        promotionModel?.let { promotionModel ->
            if (promotionModel.duration_milliseconds != -1L || promotionModel.end_date_milliseconds <= System.currentTimeMillis()) {
                if (MiscUtils.isPromotionExpired(promotionModel, database)) {
                    this.promotionModel = null
                    cacheHelper!!.dataStore.clearPromotionModel()
                }
            }
        }
    }
