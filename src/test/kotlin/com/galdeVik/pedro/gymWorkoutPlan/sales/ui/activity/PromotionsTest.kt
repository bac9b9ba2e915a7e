/*
 * Seeds offers in Firestore, starts the app through its splash, runs the offers' worker by hand
 * and checks what a free user then sees or what the worker keeps. The main screen schedules the
 * worker, so start() must come before runTheScheduledWorker(). The worker's result lives in the
 * promotions DataStore and in MainActivity's static fields, which the @After step clears. The
 * first test starts the app twice so that the second start reads the kept offer; the second test
 * reads the DataStore directly.
 */
package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.work.CoroutineWorker
import app.promotion.promotionsDataStore
import app.promotion.PromotionDataFlow
import app.billing2.AppHelpers
import app.db.DatabaseHelper
import events.EventRepository
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.PromotionModel
import kotlinx.coroutines.flow.first
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.common.broadcast.AlarmReceiver
import com.galdeVik.pedro.gymWorkoutPlan.sales.helper.PromotionWorker
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import java.time.Duration

// Job 34: a regular offer kept in Firestore (monetization/subscription/android/free_user/regular_offer/<lang>) reaches
// a free returning user. The main screen schedules the offers' worker; once it has run and kept the offer, the next
// start shows the offer's banner, opens its countdown screen and schedules its notification.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class PromotionsTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    // The promotions store and the main screen's offer live as long as the process: the next test's app starts without them.
    @After
    fun forgetTheOffer() {
        // runBlocking waits until every key is removed, so the next test never sees a half-cleared
        // store.
        runBlocking { app.promotionsDataStore.edit { it.clear() } }
        MainActivity.promotionModel = null
        MainActivity.notificationModels = null
    }

    /** The app opened from the launcher: the main screen the splash starts. */
    private fun start(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // Drains every intent the splash started; last() keeps the final one aimed at MainActivity
        // and throws if none was.
        val toMain = generateSequence { shadowOf(splash).nextStartedActivity }.last { it.component?.className == MainActivity::class.java.name }
        // Idling after setup lets the main screen's posted start-up work run before the test looks
        // at it.
        return Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get().also { idle() }
    }

    /** Robolectric's process runs no WorkManager scheduler: the system's run of the scheduled offers' worker is done here. */
    private fun runTheScheduledWorker() {
        val wm = WorkManagerImpl.getInstance(app)
        // single() fails the test unless exactly one work item carries this tag, so one start()
        // must come before this call.
        val work = wm.getWorkInfosByTag("PromotionWorker").get().single()
        // The parameters reuse WorkManager's own executors, database and factory; the input data
        // is empty.
        val params = WorkerParameters(work.id, Data.EMPTY, work.tags, WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor), WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
        // The configured factory is tried first, with a fallback that builds the worker from its
        // class name.
        val worker = wm.configuration.workerFactory.createWorkerWithDefaultFallback(app, PromotionWorker::class.java.name, params)
        // doWork() runs on the test thread; the Result is checked through its text, which starts
        // with "Success" only on success.
        assertTrue(runBlocking { (worker as CoroutineWorker).doWork() }.toString().startsWith("Success"))
    }

    @Test
    fun freeUserGetsTheOffersBannerScreenAndNotification() {
        // The offer window runs from one minute before now to 3 × 86,400,000 ms (three days) after
        // it, so the offer is active.
        val now = System.currentTimeMillis()
        val offer = FirebaseFirestore.getInstance().collection("monetization").document("subscription").collection("android")
            .document("free_user").collection("regular_offer").document("en").collection("promotions").document("p1")
        offer.set(mapOf("id" to "p1", "title_html" to "<b>50% off</b>", "banner_text_html" to "Half price q3z", "show_banner" to true,
            "show_timer" to true, "promotion_activated" to true, "notification_activated" to true,
            "start_date_milliseconds" to now - 60_000L, "end_date_milliseconds" to now + 3 * 86_400_000L, "product_details_sku" to "annual"))
        // The notification falls one day after now, inside the window; the alarm check below
        // expects it to be scheduled.
        offer.collection("notification").document("n1").set(mapOf("title" to "Last day", "date" to now + 86_400_000L))
        // commit() writes at once; versao_antiga = 1 is what marks the returning user.
        app.getSharedPreferences(app.packageName, 0).edit().putInt("versao_antiga", 1).commit()

        start()
        runTheScheduledWorker()

        // This second start is the one that finds the offer the worker kept.
        val main = start()
        val banner = main.findViewById<View>(R.id.background_shape)
        // Needs both checks: shown in the hierarchy and laid out with a real height.
        assertTrue(banner.isShown && banner.height > 0)
        assertEquals("Half price q3z", banner.findViewById<TextView>(R.id.text_content).text.toString())
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // An alarm counts when its PendingIntent targets AlarmReceiver.
        assertTrue(alarms.any { shadowOf(it.operation).savedIntent.component?.className == AlarmReceiver::class.java.name })

        // Counting drains the activities already started, so the next intent read is the one the
        // tap starts.
        generateSequence { shadowOf(main).nextStartedActivity }.count()
        host.tap(banner)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(CustomizablePromotionActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(CustomizablePromotionActivity::class.java, opened).setup().get()
        idle()
        // The title's HTML is rendered, so only its text appears, without the tags.
        assertEquals("50% off", screen.binding.textViewTitle.text.toString())
        assertTrue(screen.binding.textViewTitle.height > 0 && screen.binding.sectionC.height > 0)
        // About three days remain, so the countdown uses the plural day label.
        assertEquals(screen.getString(R.string.days_plural), screen.binding.textViewDays.text.toString())
    }

    // A started onboarding discount among the special offers is the one kept, though a renewal offer that also
    // started ends sooner.
    @Test
    fun aStartedOnboardingDiscountIsTheOfferKept() {
        val offers = FirebaseFirestore.getInstance().collection("monetization").document("subscription").collection("android")
            .document("free_user").collection("special_offer").document("en").collection("promotions")
        // Onboarding runs three days and renewal one day, so the renewal offer would end first.
        for ((id, type, days) in listOf(Triple("onb7", "ONBOARDING_DISCOUNT", 3), Triple("ren7", "RENEWAL_DISCOUNT", 1))) {
            offers.document(id).set(mapOf("id" to id, "type" to type, "promotion_activated" to true, "duration_milliseconds" to days * 86_400_000L))
        }
        app.getSharedPreferences(app.packageName, 0).edit().putInt("versao_antiga", 1).commit()
        start()
        // Lets the renewal offer qualify too, so the choice between the two is really tested.
        AppHelpers.saveBooleanPreference(app, "ABLE_TO_SHOW_RENEW_PROMOTION", true)
        // These events mark both offers as started.
        EventRepository(DatabaseHelper(app)).run { registerEvent("start_offer_onb7"); registerEvent("start_offer_ren7") }

        runTheScheduledWorker()
        // first() takes the store's current value, the offer the worker kept.
        val kept = runBlocking { PromotionDataFlow(app.promotionsDataStore.data, 1).first() } as PromotionModel
        assertEquals("onb7", kept.id)
    }
}
