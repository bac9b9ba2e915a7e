/*
 * Checks whether the main screen, opened by the host's openMain, attaches a fragment tagged
 * NO_ADS_DIALOG, and where that fragment's positive button leads. Both tests open main through the
 * same helper. The second test first writes isPRO as true, with commit(), into the preferences
 * file named after the package.
 */
package noads

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.d_2
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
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

// Job 36: the main screen starts without ads (the ad stand-in never fills) and its queued "no ads" prompt
// opens the paywall; premium users never get the prompt.
@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    private fun prefs() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    private fun mainWithNoAdsPromptQueued(): MainActivity {
        // Calls d_2.c with the application, "dialog_promotion" and 100 before main is built, so
        // its effect is in place when main starts.
        d_2.c(app, "dialog_promotion", 100)
        return host.openMain()
    }

    @Test
    fun noAdsPromptOpensThePaywall() {
        val main = mainWithNoAdsPromptQueued()
        val prompt = main.supportFragmentManager.findFragmentByTag("NO_ADS_DIALOG") as NoAdsDialog
        // Taps the positive button of the tagged fragment's AlertDialog; idle() then lets the
        // activity start run before the intent is read.
        host.tap((prompt.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idle()
        assertEquals(LandingPageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun premiumUserGetsNoPrompt() {
        prefs().edit().putBoolean("isPRO", true).commit()
        assertNull(mainWithNoAdsPromptQueued().supportFragmentManager.findFragmentByTag("NO_ADS_DIALOG"))
    }
}
