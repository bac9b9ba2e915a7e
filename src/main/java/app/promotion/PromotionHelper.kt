/*
 * Chooses which promotion, if any, to show, and schedules the background promotion worker.
 * selectPromotion filters seasonal promotions by their date window and regular ones by activation,
 * session count, days value, expiry and onboarding mode. It then uses the start-offer events in
 * the database to decide whether the chosen regular promotion still falls inside another
 * promotion's wait period. A live seasonal promotion wins unless only onboarding promotions are
 * allowed; when it wins over a regular promotion that has recorded events, that offer gets a stop
 * event and stored alarms are cancelled.
 */
package app.promotion

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import app.analytics.WrapperHandler
import app.analytics2.FirebaseEventLogger
import common.Params
import app.common.getPromotionBaseTime
import app.db.DatabaseHelper
import app.fonts.FontScoreComparator
import app.model2.PromotionOnboarding
import app.ui2.PromotionRepository
import app.utils.addMillis
import app.utils.hasPromotionEvents
import app.utils.isPromotionExpired
import app.utils.startOfferKey
import app.utils.stopOfferKey
import com.bumptech.glide.e_2
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import com.galdeVik.pedro.gymWorkoutPlan.sales.helper.PromotionWorker
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import java.util.Date
import java.util.concurrent.TimeUnit

object PromotionHelper {

    val sharedInstance=PromotionRepository(0)

    fun selectPromotion(
        context: Context,
        regularPromotionList: List<PromotionModel>,
        seasonalPromotionList: List<PromotionModel>,
        showPromotionOnboarding: PromotionOnboarding,
        registerFirebaseEvents: FirebaseEventLogger,
        database: DatabaseHelper,
        showSeasonal: Boolean

    ) : PromotionModel?{
        // The whole selection runs only when showSeasonal is false; a true value returns null at
        // the end of the method.
        if (!showSeasonal) {
            // Picks the first seasonal promotion that is activated and whose window, converted
            // through e_2.Y, strictly contains the current time; the bounds themselves don't
            // count.
            val currentSeasonal = seasonalPromotionList.find {
                val startDate = Date(e_2.Y(it.start_date_milliseconds))
                val endDate = Date(e_2.Y(it.end_date_milliseconds))
                it.promotion_activated && Date().after(startDate) && Date().before(endDate)
            }
            //Check general promotion
            val sessionsCount =
                database.countEventOccurrences("splash_screen")
            // Reads the first id in ascending order from the general events table and closes the
            // readable database after a successful read; any query error is swallowed, leaving the
            // empty string so the fallback below applies.
            val latestId = database.run {
                var latestId: String? = ""
                readableDatabase.run {
                    try{
                        val cursor = rawQuery("SELECT id FROM TABLE_GENERAL_FIREBASE_EVENTS ORDER BY id LIMIT 1", emptyArray())
                        if (cursor.count > 0) {
                            cursor.moveToFirst()
                            latestId = cursor.getString(cursor.getColumnIndex("id"))
                        }
                        cursor.close()
                        close()
                    }catch (_: Exception){
                    }
                }
                // Null or empty ids fall back to e_2.t() as a string.
                latestId.takeUnless { it.isNullOrEmpty() } ?: e_2.t().toString()
            }
            // A non-numeric id throws on toLong, and then both arguments come from e_2.t().
            val daysSinceFirstUse = try {
                e_2.l(latestId.toLong(), e_2.t().toLong())
            } catch (e: Exception) {
                e_2.l(e_2.t().toLong(), e_2.t().toLong())
            }

            val finalRegularPromotionList = arrayListOf<PromotionModel>()
            regularPromotionList.forEach { promotion ->
                val isPromotionActivated = promotion.promotion_activated
                // Example: min_sessions 3 and min_days 7 pass with 5 splash_screen events and a
                // daysSinceFirstUse of 7, since both checks use >=.
                val sessionMatchTimes = sessionsCount >= promotion.min_sessions
                val daysMatchTimes = daysSinceFirstUse >= promotion.min_days
                var isAllowedToEvaluate = false
                // A blank type is allowed in every onboarding mode; otherwise ONBOARDING_DISCOUNT
                // is the only type ONLY_SHOW_PROMOTION_ONBOARD accepts and the one type
                // ONLY_DEFAULT rejects.
                if (promotion.type.isNotEmpty()) {
                    when (showPromotionOnboarding) {
                        PromotionOnboarding.ALL -> isAllowedToEvaluate = true
                        PromotionOnboarding.ONLY_SHOW_PROMOTION_ONBOARD -> {
                            isAllowedToEvaluate = promotion.type == "ONBOARDING_DISCOUNT"
                        }

                        PromotionOnboarding.ONLY_DEFAULT -> {
                            isAllowedToEvaluate = promotion.type != "ONBOARDING_DISCOUNT"
                        }
                    }
                } else {
                    isAllowedToEvaluate = true
                }
                // The expiry lookup only runs once the cheaper checks have passed
                if (isPromotionActivated && sessionMatchTimes && daysMatchTimes && !promotion.isPromotionExpired(database) && isAllowedToEvaluate) {
                    finalRegularPromotionList.add(promotion)
                }
            }
            // filterPromotions runs only with two or more candidates; either way the first
            // remaining entry becomes the regular choice.
            var filteredRegularPromotion =
                if (finalRegularPromotionList.size > 1) {
                    finalRegularPromotionList.filterPromotions(database)
                } else {
                    finalRegularPromotionList
                }
            var finalRegularPromoToShow = filteredRegularPromotion.firstOrNull()
            if (finalRegularPromoToShow != null){
                val today = Date()
                val isTimeToCancel = if (regularPromotionList.isNotEmpty()){
                    val finalSeasonalNRegularList = arrayListOf<PromotionModel>()
                    finalSeasonalNRegularList.apply {
                        addAll(regularPromotionList)
                        addAll(seasonalPromotionList)
                    }

                    // Merges regular and seasonal promotions, keeps those with a recorded
                    // start-offer event, and orders them with FontScoreComparator.
                    var onlyPromotionsThatStartedMutableList = finalSeasonalNRegularList.filter { promotion ->
                        database.searchFirebaseEventsGeneral(startOfferKey(promotion.id)).isNotEmpty()
                    }.sortedWith(FontScoreComparator(database, regularPromotionList)).toMutableList()

                    // The chosen promotion is appended if absent, so the list is never empty here.
                    if (!onlyPromotionsThatStartedMutableList.contains(finalRegularPromoToShow)){
                        onlyPromotionsThatStartedMutableList.add(finalRegularPromoToShow)
                    }
                    val regularPromoFromStartedPromotion =
                        onlyPromotionsThatStartedMutableList.getOrNull(onlyPromotionsThatStartedMutableList.size-2)
                    regularPromoFromStartedPromotion?.let {
                        val isPreviousPromotionRegular = regularPromotionList.contains(it)
                        val firebaseEventsList = database.searchFirebaseEventsGeneral(startOfferKey(it.id))
                        if (firebaseEventsList.isNotEmpty()) {
                            val baseTime =
                                getPromotionBaseTime(finalRegularPromoToShow, firebaseEventsList)
                            // A regular predecessor supplies duration_milliseconds, a seasonal one
                            // its end_date_milliseconds.
                            val previousPromotionEndTime =
                                if (isPreviousPromotionRegular) it.duration_milliseconds else it.end_date_milliseconds
                            // 86400000 ms is one day: wait_period_days 2 adds 172800000 ms to
                            // baseTime for a regular predecessor, or to its end time for a
                            // seasonal one.
                            val waitTimeToSwitch =
                                if (isPreviousPromotionRegular) finalRegularPromoToShow.wait_period_days * 86400000L + baseTime else finalRegularPromoToShow.wait_period_days * 86400000L + previousPromotionEndTime
                            val previousPromotionEndDate = baseTime.addMillis(Date(previousPromotionEndTime))
                            // After a seasonal predecessor the regular choice is cancelled until
                            // the wait ends; after a regular one, only between the predecessor's
                            // end date and the wait limit, both offset through addMillis.
                            if (!isPreviousPromotionRegular){
                                today.before(Date(waitTimeToSwitch))
                            }
                            else{
                                today.before(
                                    previousPromotionEndTime.addMillis(
                                        Date(waitTimeToSwitch)
                                    )
                                ) &&
                                        today.after(previousPromotionEndDate)
                            }
                        }
                        else false
                    } ?: false
                } else {
                    false
                }
                // Inside a wait period no regular promotion is offered.
                finalRegularPromoToShow = if (isTimeToCancel){
                    null
                }else{
                    finalRegularPromoToShow
                }
            }
            //Check if its necessary to cancel the current promotions
            val finalPromotionToShow: PromotionModel? =
                if (currentSeasonal != null && showPromotionOnboarding != PromotionOnboarding.ONLY_SHOW_PROMOTION_ONBOARD) {
                    // The stop event and alarm cancelling happen only for a surviving regular
                    // choice that already has promotion events.
                    if (finalRegularPromoToShow != null && finalRegularPromoToShow.hasPromotionEvents(database)){
                        finalRegularPromoToShow.run {
                            // The seasonal promotion replaces the running regular one
                            registerFirebaseEvents.registerSimpleEvent(stopOfferKey(id))
                            val alarmWrapper = WrapperHandler(context)
                            alarmWrapper.cancelStoredAlarms()
                        }
                    }
                    currentSeasonal
                } else {
                    finalRegularPromoToShow
                }
            return finalPromotionToShow
        }
        return null
    }

    /**
     * Enqueues a 12-hour periodic PromotionWorker that needs a connected network but not charging;
     * the KEEP policy on the unique name leaves an existing schedule in place, so repeated calls
     * don't restart it.
     */
    fun schedulePromotionWorker(context: MainActivity) {
        val mConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).setRequiresCharging(false)
            .build()

        val mWorkRequest = PeriodicWorkRequest.Builder(
            PromotionWorker::class.java, 12, TimeUnit.HOURS
        )
            .setConstraints(mConstraints)
            .addTag("PromotionWorker")
            .build()

        Params.getWorkManager(context)
            .enqueueUniquePeriodicWork("PromotionWorker", ExistingPeriodicWorkPolicy.KEEP, mWorkRequest)
    }
}
