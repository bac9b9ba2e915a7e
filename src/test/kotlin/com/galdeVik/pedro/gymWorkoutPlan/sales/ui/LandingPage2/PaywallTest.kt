package com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2

import android.content.Context
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.listener.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.ActiveSubscription.ActivePremiumVersionUpdatedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import start.AppHost
import start.assertShows
import start.tapCta
import java.time.Duration

// Job 33: the premium paywall. Under Robolectric there is no Play Store, so the billing client answers
// unpaid and premium stays locked; only the store's purchase answer, given here by the test, unlocks it.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class PaywallTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    private fun prefs() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    @After
    fun forgetRemoteValues() = FirebaseRemoteConfig.clearValuesForTest()

    @Test
    fun paywallStaysLockedUntilTheStoreReportsAPurchase() {
        val (settings, paywallIntent) = host.openSettingsEntry(R.id.more_settings_activity_8)
        assertEquals(LandingPageActivity::class.java.name, paywallIntent.component!!.className)

        FirebaseRemoteConfig.setValueForTest("opiniao_1", "Lost 5 kg in two months")
        FirebaseRemoteConfig.setValueForTest("autor_2", "Marta, 34")
        val paywall = Robolectric.buildActivity(LandingPageActivity::class.java, paywallIntent).setup().get()
        idle()
        assertFalse(paywall.isFinishing)
        // The testimonial cards show each user's words, name and picture, as Remote Config gives them.
        val cards = paywall.findViewById<RecyclerView>(R.id.rv_general_component)
        host.layOut(cards)
        val first = cards.getChildAt(0)
        assertShows(first)
        assertEquals("Lost 5 kg in two months", first.findViewById<TextView>(R.id.subtitle_2).text.toString())
        assertNotNull(first.findViewById<ImageView>(R.id.testimonialImage).drawable)
        cards.scrollToPosition(1)
        host.layOut(cards)
        assertEquals("Marta, 34", cards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.title_text_6).text.toString())
        val plans = paywall.binding.secondaryView as CompCtaButtonDefault
        host.layOut(plans)
        tapCta(plans)
        val plansIntent = shadowOf(paywall).nextStartedActivity
        assertEquals(SubsPlansActivity::class.java.name, plansIntent.component!!.className)

        Robolectric.buildActivity(SubsPlansActivity::class.java, plansIntent).setup()
        idle()
        assertFalse(prefs().getBoolean("isPRO", false))

        // The store's answer to a completed purchase, which only a test gives here, reaches a billing manager of the paywall (the paywall keeps none of its own).
        val purchase = Purchase("""{"productId":"annual","purchaseToken":"t1","purchaseState":0,"acknowledged":true}""", "")
        BillingManager(paywall).onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        assertTrue(prefs().getBoolean("isPRO", false))

        // The settings' premium entry now opens a paywall that closes at once for the premium screen.
        host.tap(settings.get().findViewById(R.id.more_settings_activity_8))
        val again = Robolectric.buildActivity(LandingPageActivity::class.java, shadowOf(settings.get()).nextStartedActivity).setup().get()
        assertTrue(again.isFinishing)
        assertEquals(ActivePremiumVersionUpdatedActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
