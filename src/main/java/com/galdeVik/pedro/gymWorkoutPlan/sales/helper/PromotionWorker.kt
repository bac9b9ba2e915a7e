/*
 * Runs as a background WorkManager job that chooses at most one promotion to show, plus the
 * notifications to schedule for it, and stores both in PromotionsDataStore for later use. doWork
 * reads the subscription state from shared preferences and fetches the special, regular and
 * seasonal offer lists. Active onboarding discounts win first, then renewal special offers when a
 * preference and a remote config value allow them, and otherwise regular and seasonal offers.
 * handleRenewalPromotions decides whether the renewal path applies and may save some renewal
 * discounts to a preference as JSON. Any exception ends the run as a failure, with nothing saved.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.helper

import app.analytics2.FirebaseEventLogger
import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionNotificationModel
import app.db.DatabaseHelper
import app.data.repository.LocalDataSource
import app.billing2.AppHelpers
import app.common2.MiscUtils
import app.model2.PromotionOnboarding as PromotionDisplayMode
import app.promotion.PromotionHelper
import promotion.PromotionsDataStore
import java.util.Calendar

/**
 * The extra constructor parameters mean WorkManager's default factory cannot build this worker, so
 * a custom WorkerFactory has to supply them.
 */
class PromotionWorker(

    val context: Context,
    workerParams: WorkerParameters,
    private val promotionsDataStore: PromotionsDataStore,
    private val database: DatabaseHelper,
    private val registerFirebaseEvents: FirebaseEventLogger,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val promoChecker: LocalDataSource

) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {

        Log.d("TAG_work", "doWork: sasasa")
        return try {

            val promotionHelper = PromotionHelper.sharedInstance
            val sharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            // The user counts as pro if the saved activation timestamp is still in the future or
            // either pro flag is set; a missing timestamp reads as -1, which the current time
            // always exceeds, so it never counts.
            val isPro = Calendar.getInstance().timeInMillis < sharedPreferences.getLong("data_codigo_ativacao", -1) ||
                    sharedPreferences.getBoolean("isLifetimePro", false) || sharedPreferences.getBoolean("isPRO", false)

            //TODO SPECIAL OFFER HAS PRIORITY
            val specialOfferList = promotionHelper.fetchPromotions(context, "special_offer", isPro,  promoChecker)
            val regularOfferList = promotionHelper.fetchPromotions(context, "regular_offer", isPro,  promoChecker)
            val seasonalOfferList = promotionHelper.fetchPromotions(context, "seasonal_offer", isPro,  promoChecker)

            val onBoardingPromotionsList = ArrayList<PromotionModel>()
            // Gathers the onboarding discounts that have recorded events and are not expired; the
            // list only decides which branch runs, because selectPromotion below receives the
            // whole special offer list.
            for (promotion in specialOfferList) {
                if (promotion.type == "ONBOARDING_DISCOUNT") {
                    if (MiscUtils.hasPromotionEvents(promotion, database) &&
                        !MiscUtils.isPromotionExpired(promotion, database)
                    ) {
                        onBoardingPromotionsList.add(promotion)
                    }
                }
            }

            var promotionToDisplay: PromotionModel? = null
            var notificationsToSchedule: ArrayList<PromotionNotificationModel>? = null



            // Onboarding discounts take precedence over every other kind of offer.
            if (onBoardingPromotionsList.isNotEmpty()) {
                // No secondary list is passed here, and the onboarding-only mode limits the
                // choice; the last argument repeats the pro check from above.
                promotionToDisplay = PromotionHelper.selectPromotion(
                    context,
                    specialOfferList,
                    ArrayList(),
                    PromotionDisplayMode.ONLY_SHOW_PROMOTION_ONBOARD,
                    registerFirebaseEvents,
                    database,
                    Calendar.getInstance().timeInMillis < sharedPreferences.getLong("data_codigo_ativacao", -1) ||
                            sharedPreferences.getBoolean("isLifetimePro", false) || sharedPreferences.getBoolean("isPRO", false)
                )
                if (promotionToDisplay != null) {
                    // Notifications are fetched if the promotion has them enabled and either has
                    // no recorded events yet or the SCHEDULED_NOTIFICATION preference is still
                    // false; otherwise notificationsToSchedule stays null and no list is saved.
                    if (promotionToDisplay.notification_activated && !MiscUtils.hasPromotionEvents(promotionToDisplay, database)) {
                        notificationsToSchedule = promotionHelper.fetchNotifications(
                            context,
                            "special_offer",
                            isPro,
                            promotionToDisplay.id
                        ) as ArrayList<PromotionNotificationModel>
                    } else if (promotionToDisplay.notification_activated && !AppHelpers.getBooleanPreference(context, "SCHEDULED_NOTIFICATION", false)
                    )
                        notificationsToSchedule = promotionHelper.fetchNotifications(
                            context,
                            "special_offer",
                            isPro,
                            promotionToDisplay.id
                        ) as ArrayList<PromotionNotificationModel>
                }
            } else {
                // Offer type used for notifications of promotions without an end date
                var undatedOfferType = "regular_offer"
                // If the flag is activated and renewal promotions exist, pick from the special offers
                if (AppHelpers.getBooleanPreference(context, "ABLE_TO_SHOW_RENEW_PROMOTION", false) &&
                    firebaseRemoteConfig.getString("show_renewal_promotion_screen_version") != "DEFAULT" &&
                    handleRenewalPromotions(specialOfferList)
                ) {
                    undatedOfferType = "special_offer"
                    // On the renewal path, special offers are paired with the seasonal offers
                    // instead of the regular ones.
                    promotionToDisplay = PromotionHelper.selectPromotion(
                        context,
                        specialOfferList,
                        seasonalOfferList,
                        PromotionDisplayMode.ONLY_DEFAULT,
                        registerFirebaseEvents,
                        database,
                        Calendar.getInstance().timeInMillis < sharedPreferences.getLong("data_codigo_ativacao", -1) ||
                                sharedPreferences.getBoolean("isLifetimePro", false) || sharedPreferences.getBoolean("isPRO", false)
                    )
                }
                // Otherwise look at the regular and seasonal offers
                else {
                    promotionToDisplay = PromotionHelper.selectPromotion(
                        context,
                        regularOfferList,
                        seasonalOfferList,
                        PromotionDisplayMode.ONLY_DEFAULT,
                        registerFirebaseEvents,
                        database,
                        Calendar.getInstance().timeInMillis < sharedPreferences.getLong("data_codigo_ativacao", -1) ||
                                sharedPreferences.getBoolean("isLifetimePro", false) || sharedPreferences.getBoolean("isPRO", false)
                    )

                }

                if (promotionToDisplay != null) {
                    // An end date of -1 marks an undated offer, which takes its notifications from
                    // the list the promotion came from: "special_offer" on the renewal path and
                    // "regular_offer" otherwise. Any real end date, such as 1700000000000, reads
                    // from "seasonal_offer".
                    val type =
                        if (promotionToDisplay.end_date_milliseconds == -1L) undatedOfferType else "seasonal_offer"
                    if (promotionToDisplay.notification_activated && !MiscUtils.hasPromotionEvents(promotionToDisplay, database) ) {
                        notificationsToSchedule =
                            promotionHelper.fetchNotifications(context, type, isPro, promotionToDisplay.id) as ArrayList<PromotionNotificationModel>
                    } else if (promotionToDisplay.notification_activated && !AppHelpers.getBooleanPreference(context, "SCHEDULED_NOTIFICATION", false)
                    )
                        notificationsToSchedule =
                            promotionHelper.fetchNotifications(context, type, isPro, promotionToDisplay.id) as ArrayList<PromotionNotificationModel>
                }
            }

            // Only non-null results are stored, so a run that selects nothing leaves the stored
            // promotion as it was.
            promotionToDisplay?.let {
                promotionsDataStore.savePromotionModel(it)
            }

            notificationsToSchedule?.let {
                promotionsDataStore.saveNotificationList(it)
            }

            Result.success()
        } catch (exception: Exception) {
            // Any exception, from a fetch, the database or a list cast, reports failure rather
            // than retry.
            Result.failure()
        }
    }

    /**
     * Returns true if the special offers hold a renewal discount that is not expired. Discounts
     * that already have recorded events are checked first, and those without events only when none
     * of the first kind exist.
     */
    private fun handleRenewalPromotions(specialOfferList: List<PromotionModel>): Boolean {
        val renewalsFoundWithDate = ArrayList<PromotionModel>()

        specialOfferList.forEach { promotion ->
            if (promotion.type.equals("RENEWAL_DISCOUNT")) {

                if (MiscUtils.hasPromotionEvents(promotion, database) &&
                    !MiscUtils.isPromotionExpired(promotion, database)
                ) {
                    renewalsFoundWithDate.add(promotion)
                }

            }
        }
        // The second pass runs only when the first found nothing, so both lists are never filled
        // in the same call.
        val expiredRenewals = ArrayList<PromotionModel>()
        if (renewalsFoundWithDate.isEmpty()) {

            specialOfferList.forEach { promotion ->
                if (promotion.type.equals("RENEWAL_DISCOUNT")) {


                    if (!MiscUtils.hasPromotionEvents(promotion, database) &&
                        !MiscUtils.isPromotionExpired(promotion, database)
                    ) {
                        expiredRenewals.add(promotion)
                    }

                }
            }

            if (expiredRenewals.isNotEmpty()) {
                val gson = Gson()
                val promotions = expiredRenewals.toList()

                val string = gson.toJson(promotions)
                // Saves the renewal discounts that have no events as a JSON array under
                // PROMO_RENEWAL_1; nothing is written when that list is empty, so an older value
                // stays in place.
                AppHelpers.saveStringPreference(applicationContext, "PROMO_RENEWAL_1", string)

            }

        }
        // For example, one unexpired renewal without events yields an empty first list and one
        // saved entry, so the call returns true.
        return renewalsFoundWithDate.isNotEmpty() || expiredRenewals.isNotEmpty()
    }
}
