package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.MyAccount

import android.content.Intent
import android.os.Looper
import android.view.View
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AuthRepository
import start.AppHost

// Job 3: a signed-in user opens My profile from the settings and sees their name and e-mail; a free
// user gets the free card, which leads to the premium offer.
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun profileShowsTheSignedInUserAndTheFreeCardOpensTheOffer() {
        val app = RuntimeEnvironment.getApplication()
        AuthRepository().createAccount("Ana Lima", "ana@example.com", "secret1", {}, { throw it })
        shadowOf(Looper.getMainLooper()).idle()

        val screen = Robolectric.buildActivity(MyProfileActivity::class.java, Intent(app, MyProfileActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ana Lima", screen.binding.titleText.text.toString())
        assertEquals("ana@example.com", screen.binding.subtitleText.text.toString())
        assertEquals(View.GONE, screen.binding.cardViewUserPremium.visibility)
        assertEquals(View.VISIBLE, screen.binding.cardViewUserFree.visibility)

        screen.binding.cardViewUserFree.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LandingPageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
