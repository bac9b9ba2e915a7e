package app.analytics

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.billing2.AppHelpers
import com.bumptech.glide.e_2
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui.UpdateModuleActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.update.ui.UpdateRatingActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Inactivity.InactivityActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
import org.robolectric.android.controller.ActivityController
import start.AppHost
import start.tapCta
import java.time.Duration

// Job 32: a user back after 30 days gets the comeback screen from the main screen; closing it lets the
// main screen ask for a rating (no Play Store here: the store page opens and the ask is not repeated).
// After an app update the main screen posts the update notice and opens "what's new", whose last page
// opens the rating screen. The survey of the day is kept for a picked user and marked handled for the others.
@RunWith(RobolectricTestRunner::class)
class RateAppTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    // Screens are closed after each test, so none left running answers in the next test's app.
    private val screens = mutableListOf<ActivityController<*>>()
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    @After
    fun close() {
        screens.reversed().forEach { runCatching { it.close() } }
        FirebaseRemoteConfig.clearValuesForTest()
    }

    // Started intents are kept per application, so each read also keeps them for later searches.
    private val seen = mutableListOf<Intent>()
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.toList().also { seen += it }

    private fun mainFromSplash(): Intent {
        val splash = open(SplashActivity::class.java)
        idle()
        return started(splash).last { it.component?.className == MainActivity::class.java.name }
    }

    // The survey the main screen reads (Firestore survey/current_survey_en): population is the share of users picked.
    private fun survey(id: Int, population: Int) = FirebaseFirestore.getInstance().collection("survey")
        .document("current_survey_en").set(mapOf("id" to id, "active" to true, "population" to population))

    private fun View.clickable(): View? = if (hasOnClickListeners()) this
        else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.clickable() }

    @Test
    fun anInactiveUserSeesTheComebackScreenAndClosingItAsksForARating() {
        prefs.edit().putInt("versao_antiga", app.packageManager.getPackageInfo(app.packageName, 0).versionCode)
            .putLong("LAST_APP_ACCESS", e_2.t() - 31L * 24 * 3600 * 1000).commit()
        FirebaseRemoteConfig.setValueForTest("rate_app_dialog_frequency", 1)
        survey(8, 0)
        val main = open(MainActivity::class.java, mainFromSplash())
        idle()
        val comeback = shadowOf(main).nextStartedActivityForResult
        assertEquals(InactivityActivity::class.java.name, comeback.intent.component!!.className)
        assertEquals(30, comeback.requestCode)
        val screen = open(InactivityActivity::class.java, comeback.intent)
        val create = screen.findViewById<TextView>(R.id.actionButton)
        assertTrue(create.isShown && create.height > 0 && create.text.isNotBlank())
        host.tap(screen.findViewById<View>(R.id.closeButton))
        assertTrue(screen.isFinishing)

        assertTrue(AppHelpers.getBooleanPreference(app, "research_id_8has_handled", false))
        assertEquals(0, AppHelpers.getIntPreference(app, 0, "flag_status"))
        shadowOf(main).receiveResult(comeback.intent, Activity.RESULT_CANCELED, null)
        // The Play review request answers on its own thread.
        for (i in 1..50) {
            if (AppHelpers.getIntPreference(app, 0, "flag_status") == 2) break
            idle()
            Thread.sleep(100)
        }
        assertEquals(2, AppHelpers.getIntPreference(app, 0, "flag_status"))
        started(main)
        assertTrue(seen.any { it.action == Intent.ACTION_VIEW && it.dataString!!.startsWith("https://play.google.com/store/apps/details") })
    }

    @Test
    fun afterAnUpdateTheNoticeIsPostedAndWhatsNewEndsOnTheRatingScreen() {
        prefs.edit().putInt("versao_antiga", 1).commit()
        survey(7, 100)
        val main = open(MainActivity::class.java, mainFromSplash())
        idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(posted.any { it.extras.getString("android.title") == app.getString(R.string.new_update) })
        started(main)
        assertTrue(AppHelpers.getStringPreference(app, "research_to_show", "")!!.contains("\"id\":7"))
        val whatsNew = seen.last { it.component?.className == UpdateModuleActivity::class.java.name }
        val screen = open(UpdateModuleActivity::class.java, whatsNew)
        val next = screen.binding.button.clickable()!!
        repeat(screen.binding.viewPager2.adapter!!.itemCount) { host.tap(next); idle() }
        val toRating = shadowOf(screen).nextStartedActivity
        assertEquals(UpdateRatingActivity::class.java.name, toRating.component!!.className)
        val rating = open(UpdateRatingActivity::class.java, toRating)
        tapCta(rating.binding.primaryButton)
        val store = shadowOf(rating).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details"))
        assertTrue(rating.isFinishing)
    }
}
