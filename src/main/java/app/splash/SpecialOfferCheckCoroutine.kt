/*
 * Decides whether the user counts as paid and asks the promotion helper for special_offer
 * promotions with that flag, returning the helper's result. Paid means the lifetime-pro flag, the
 * PRO flag, or a stored activation time later than now. With no stored time, the default -1 is
 * already past, so only the two flags count.
 */
package app.splash

import android.app.Activity
import app.promotion.PromotionHelperHolder
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import java.util.Calendar

suspend inline fun SplashActivity.checkSpecialOffer(): Any? {
        val promotionHelper = PromotionHelperHolder.promotionHelper
        val sharedPref =
            getSharedPreferences(packageName, Activity.MODE_PRIVATE)
        val codigoAtivacao = getSharedPreferences(
            packageName,
            Activity.MODE_PRIVATE
        ).getLong("data_codigo_ativacao", -1)
        val currentTime = Calendar.getInstance()
        val codeTime = codigoAtivacao
        val isLifetimePro = sharedPref.getBoolean("isLifetimePro", false)
        val isCodeValid: Boolean = if (isLifetimePro) {
            true
        } else {
            currentTime.timeInMillis < codeTime
        }

        val isPro = sharedPref.getBoolean("isPRO", false)
        val hasPurchased = isCodeValid || isPro
        return promotionHelper.fetchPromotions(
            context = this,
            promotionType = "special_offer",
            isPaid = hasPurchased,
            localDataSource = analyticsTracker!!
        )
    }
