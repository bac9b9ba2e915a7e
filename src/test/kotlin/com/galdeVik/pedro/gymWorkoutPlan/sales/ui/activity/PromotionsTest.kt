package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.activity

import android.content.Context
import android.os.Looper
import android.view.View
import app.analytics2.FirebaseEventLogger
import app.data.repository.LocalDataSource
import app.db.DatabaseHelper
import app.di.AppComponent2
import app.model2.PromotionOnboarding
import app.promotion.PromotionHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import com.google.firebase.firestore.FirebaseFirestore
import component.GeneratedComponentHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.time.Duration

// Job 34: a regular offer kept in Firestore (monetization/.../free_user/regular_offer/<lang>/promotions) is chosen
// for a free user, never for a premium one, and the main screen opens it as a countdown offer.
@RunWith(RobolectricTestRunner::class)
class PromotionsTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    @Before
    fun returningUser() = host.openAsReturningUser()

    @Test
    fun freeUserGetsTheRegularOfferWithItsCountdown() {
        val now = System.currentTimeMillis()
        FirebaseFirestore.getInstance().collection("monetization").document("subscription").collection("android")
            .document("free_user").collection("regular_offer").document("en").collection("promotions").document("p1")
            .set(mapOf("id" to "p1", "title_html" to "<b>50%</b>", "show_timer" to true, "promotion_activated" to true,
                "start_date_milliseconds" to now - 60_000L, "end_date_milliseconds" to now + 3 * 86_400_000L,
                "product_details_sku" to "annual"))
        val db = DatabaseHelper(app)
        val offers = runBlocking { PromotionHelper.sharedInstance.fetchPromotions(app, "regular_offer", false, LocalDataSource(db)) }
        assertEquals(listOf("p1"), offers.map { it.id })
        val logger = ((app as GeneratedComponentHolder).generatedComponent() as AppComponent2).analyticsTracker.get() as FirebaseEventLogger
        assertNull(PromotionHelper.selectPromotion(app, offers, emptyList(), PromotionOnboarding.ALL, logger, db, true))
        val chosen = PromotionHelper.selectPromotion(app, offers, emptyList(), PromotionOnboarding.ALL, logger, db, false)!!

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.openRenewalPromotion(chosen)
        val offer = Robolectric.buildActivity(CustomizablePromotionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("p1", offer.promotionModel.id)
        assertEquals(View.VISIBLE, offer.binding.pagerGroup.visibility)
        assertEquals(offer.getString(R.string.days_plural), offer.binding.textViewDays.text.toString())
    }
}
