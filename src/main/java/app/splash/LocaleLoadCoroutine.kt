/*
 * Detects the country with the shared promotion helper, keeps it in the activity's lastSource, and
 * saves it as the LOCALE_BASED_GROUP string preference.
 */
package app.splash

import app.billing2.AppHelpers as PreferenceHelpers
import app.promotion.PromotionHelperHolder
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity

suspend inline fun SplashActivity.loadLocale() {
        val promotionHelper = PromotionHelperHolder.promotionHelper
        val countryCode = promotionHelper.detectCountry(applicationContext)

        lastSource = countryCode

        PreferenceHelpers.saveStringPreference(this, "LOCALE_BASED_GROUP", lastSource)
    }
