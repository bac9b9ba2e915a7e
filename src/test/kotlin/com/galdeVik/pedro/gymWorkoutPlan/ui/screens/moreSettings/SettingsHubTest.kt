package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings

import android.content.Context
import android.content.Intent
import android.os.LocaleList
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.chronometer.ui.ChronometerConfigFragment
import app.ui.dialogs.LanguageDialog
import app.ui.dialogs.ProfileDialog
import app.ui.dialogs.SocialMediaFragment
import app.ui.dialogs.ThemeDialogFragment
import app.ui.dialogs.applyButton
import app.ui.dialogs.btSave
import app.ui.dialogs.darkRadio
import app.ui.dialogs.rbFemale
import app.ui.dialogs.rvLanguages
import app.url.UnitPreferences
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Reminders.ReminderActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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

// Job 37: the settings hub, opened as the main screen's toolbar opens it (a plain Intent to MoreSettingsActivity).
@RunWith(RobolectricTestRunner::class)
class SettingsHubTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    // Saving a language sets the process-wide default locales; the next test gets them back as they were.
    private val locales = LocaleList.getDefault()

    @After
    fun restoreLocales() = LocaleList.setDefault(locales)

    @Before
    fun returningUser() {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
    }

    private fun MoreSettingsActivity.tap(id: Int): Intent? {
        findViewById<View>(id).performClick()
        idle()
        return shadowOf(this).nextStartedActivity
    }

    private inline fun <reified T : DialogFragment> MoreSettingsActivity.shown(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun languageChoiceIsSavedAndShownAfterTheScreenRecreates() {
        val screen = Robolectric.buildActivity(MoreSettingsActivity::class.java).setup()
        screen.get().tap(2131363208)
        val dialog = screen.get().shown<LanguageDialog>()
        (dialog.binding!!.rvLanguages as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        (dialog.binding!!.btSave as View).performClick()
        assertEquals("es", app.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", null))
        screen.recreate()
        assertEquals("es", screen.get().resources.configuration.locales[0].language)
    }

    @Test
    fun entriesOpenTheirScreensAndSendTheIntentsTheCodeBuilds() {
        val screen = Robolectric.buildActivity(MoreSettingsActivity::class.java).setup().get()
        assertEquals("http://studio.example/politica-de-privacidade/", screen.tap(R.id.privacy)!!.dataString)
        val share = screen.tap(R.id.remove_ads)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        assertEquals(ReminderActivity::class.java.name, screen.tap(2131363217)!!.component!!.className)
        assertEquals(LandingPageActivity::class.java.name, screen.tap(2131363246)!!.component!!.className)
        val login = screen.tap(R.id.rate_us_card)!!
        assertEquals(MainIntroLoginActivity::class.java.name, login.component!!.className)
        assertEquals("LOGIN_INSIDE_APP", login.getStringExtra("LOGIN_STYLE"))
        assertTrue(screen.tap(R.id.account_section)!!.dataString!!.contains("play.google.com"))
        screen.tap(R.id.premium_features)
        screen.shown<SocialMediaFragment>().view!!.findViewById<View>(R.id.title_text).performClick()
        assertTrue(shadowOf(screen).nextStartedActivity.dataString!!.contains("instagram.com"))
        screen.tap(2131363225)
        screen.shown<ChronometerConfigFragment>()
    }

    @Test
    fun sexAndThemeDialogsSaveTheChoice() {
        val screen = Robolectric.buildActivity(MoreSettingsActivity::class.java).setup().get()
        screen.tap(R.id.diet_preferences)
        val profile = screen.shown<ProfileDialog>()
        (profile.binding!!.rbFemale as View).performClick()
        (profile.binding!!.btSave as View).performClick()
        idle()
        assertEquals(1, UnitPreferences(app).sex)
        screen.tap(2131363240)
        val theme = screen.shown<ThemeDialogFragment>()
        (theme.binding!!.darkRadio as View).performClick()
        (theme.binding!!.applyButton as View).performClick()
        assertEquals("DARK_THEME", app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getString("APP_THEME", null))
    }
}
