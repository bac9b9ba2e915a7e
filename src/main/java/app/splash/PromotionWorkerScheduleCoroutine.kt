/*
 * Queues a one-time PromotionWorker, tagged PromotionWorker, that runs after the promotion's
 * duration in milliseconds has passed and the device has a network connection. It then saves the
 * promotion model to the data store. Because the work is enqueued before the save, the worker
 * stays scheduled even if the save throws.
 */
package app.splash

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.promotion.savePromotionModel
import common.Params
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.sales.helper.PromotionWorker
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import java.util.concurrent.TimeUnit

suspend inline fun SplashActivity.schedulePromotionWorkerAndSave(promotionModel: PromotionModel) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val promotionWorkRequest = OneTimeWorkRequest
            .Builder(PromotionWorker::class.java)
            .setInitialDelay(promotionModel.duration_milliseconds, TimeUnit.MILLISECONDS)
            .setConstraints(constraints)
            .addTag("PromotionWorker")
            .build()
        Params.getWorkManager(this)
            .enqueue(promotionWorkRequest)

        cacheHelper!!.dataStore.savePromotionModel(promotionModel)
    }
