package com.galdeVik.pedro.gymWorkoutPlan.commonHelper

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.ManualPurchase
import com.galdeVik.pedro.gymWorkoutPlan.purchase.ui.activity.PremiumDisableActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import start.tapCta
import java.time.Duration

// Job 35: entitlement upkeep. A cancelled subscription queues the premium-disabled screen; a manual grant in
// Firestore unlocks premium only while it has not expired. No key or code is made here.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class EntitlementUpkeepTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    private fun prefs() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    private val day = 86_400_000L

    @Before
    fun returningUser() {
        prefs().edit().putInt("versao_antiga", 1).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    // Nothing in the app opens this headless screen (the manifest's entry for an outside opener): it is started as
    // Android starts an activity by its name. The next start opens the premium-disabled screen: its back arrow closes
    // it, its offer opens the paywall that the system resolves its implicit Intent to.
    @Test
    fun cancelledSubscriptionOpensThePremiumDisabledScreenOnTheNextStart() {
        val status = Robolectric.buildActivity(ChangePremiumStatusActivity::class.java).setup().get()
        assertTrue(status.isFinishing)
        assertTrue(prefs().getBoolean("ABLE_TO_SHOW_RENEW_PROMOTION", false))
        val main = host.openMain()
        val toScreen = generateSequence { shadowOf(main).nextStartedActivity }.toList().first { it.component?.className == PremiumDisableActivity::class.java.name }
        fun screen() = Robolectric.buildActivity(PremiumDisableActivity::class.java, toScreen).setup().get().also { idle() }

        val first = screen()
        val toolbar = first.findViewById<Toolbar>(R.id.toolbar)
        host.tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single())
        assertTrue(first.isFinishing)
        assertNull(shadowOf(first).nextStartedActivity)

        val second = screen()
        val benefits = second.findViewById<RecyclerView>(R.id.benefitsList)
        assertEquals(second.getString(R.string.premium_benefit_first), (benefits.getChildAt(0).findViewById<TextView>(R.id.benefitDescription)).text.toString())
        host.layOut(second.findViewById(R.id.ctaButton))
        tapCta(second.findViewById(R.id.ctaButton))
        assertTrue(second.isFinishing)
        val offer = shadowOf(second).nextStartedActivity
        val target = app.packageManager.resolveActivity(offer, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        assertEquals(LandingPageActivity::class.java.name, target.name)
        val paywall = Robolectric.buildActivity(LandingPageActivity::class.java, Intent(offer).setClassName(target.packageName, target.name)).setup().get()
        idle()
        assertFalse(paywall.isFinishing)
    }

    @Test
    fun premiumUserIsLeftAsIs() {
        prefs().edit().putBoolean("isPRO", true).commit()
        assertTrue(Robolectric.buildActivity(ChangePremiumStatusActivity::class.java).setup().get().isFinishing)
        assertFalse(prefs().getBoolean("ABLE_TO_SHOW_RENEW_PROMOTION", false))
        assertEquals("", prefs().getString("screen_start_list", ""))
    }

    // Each start of the app looks the signed-in user's grant up; the settings' premium entry then opens the paywall,
    // which stays open for a free user and closes at once for a premium one.
    @Test
    fun manualGrantIsHonouredOnlyWhileItHasNotExpired() {
        val now = System.currentTimeMillis()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@example.com", "secret1")
        val grant = FirebaseFirestore.getInstance().collection("manual_purchases").document("ana@example.com")
        fun paywall() = Robolectric.buildActivity(LandingPageActivity::class.java,
            host.openSettingsEntry(R.id.more_settings_activity_8).second).setup().get()

        grant.set(ManualPurchase("ana@example.com", now - day, now - 30 * day))
        assertFalse(paywall().isFinishing)
        assertEquals(-1L, prefs().getLong("data_codigo_ativacao", -1L))

        grant.set(ManualPurchase("ana@example.com", now + 30 * day, now))
        assertTrue(paywall().isFinishing)
        assertEquals(now + 30 * day, prefs().getLong("data_codigo_ativacao", -1L))
    }
}
