/*
 * Drives the settings screen under Robolectric: each test opens it through the host rule, taps an
 * entry with tap(), then checks one of four things: the started intent, the single attached dialog
 * fragment of a given type, shared preferences, or the latest toast. tap() empties the shadow's
 * queue of started activities first, so the intent it returns belongs to that tap only. shows()
 * fails the test unless the entry is laid out, visible and shows a word or an icon. idle() moves
 * the main looper forward so posted work finishes before assertions. The default locale list is
 * captured when the test object is built and restored after each test.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.LocaleList
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.chronometer.ui.ChronometerConfigFragment
import app.dialogs.ContactDialog
import app.ui.dialogs.InputDialogFragment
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
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Reminders.ReminderActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.AppHost
import java.time.Duration

// Job 37: the settings hub, opened from the main screen (the plan tab's settings icon). Each entry shows its word
// and opens what it names; language, sex and theme choices are kept; the contact sheet checks its two fields and
// hands a filled message to the mail app.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SettingsHubTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Runs every task due on the main looper within the next five seconds of simulated time;
     * anything posted with a longer delay stays pending.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    // Saving a language sets the process-wide default locales; the next test gets them back as they were.
    private val locales = LocaleList.getDefault()

    @After
    fun restoreLocales() = LocaleList.setDefault(locales)

    private lateinit var controller: ActivityController<MoreSettingsActivity>
    /**
     * Calls controller.get() on each read, so after recreate() it returns the new activity
     * instance, not the destroyed one.
     */
    private val screen get() = controller.get()

    @Before
    fun openFromTheMainScreen() {
        controller = host.openSettings()
    }

    /**
     * Joins text in child order with no separator, recursing into groups: a row holding TextViews
     * "Lang" and "uage" gives "Language"; any other kind of view gives an empty string.
     */
    private fun words(view: View): String = (view as? TextView)?.text?.toString()
        ?: (view as? ViewGroup)?.children?.joinToString("") { words(it) }.orEmpty()

    /** The view as the user sees it: laid out with a size, and a word or an icon. */
    private fun View.shows(): View {
        assertTrue(isShown && width > 0 && height > 0)
        // Either condition passes, so an icon-only entry qualifies; an empty container fails both.
        assertTrue(words(this).isNotBlank() || (this as? android.widget.ImageView)?.drawable != null)
        return this
    }

    /** Taps the entry [id] and returns what it started (started screens are kept per app: older ones are passed over). */
    private fun tap(id: Int): Intent? {
        // Pulls started intents until null; count() only forces the sequence to be consumed, and
        // its number is discarded.
        generateSequence { shadowOf(screen).nextStartedActivity }.count()
        screen.findViewById<View>(id).shows().performClick()
        idle()
        // Null when the tap started no activity, for example when the entry opens a dialog.
        return shadowOf(screen).nextStartedActivity
    }

    /**
     * single() fails if no fragment of type T is attached, or if more than one is, so a dialog
     * opened twice is caught.
     */
    private inline fun <reified T : DialogFragment> shown(): T =
        screen.supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun languageChoiceIsSavedAndShownAfterTheScreenRecreates() {
        tap(R.id.more_settings_activity_6)
        val dialog = shown<LanguageDialog>()
        // Adapter position 1 is the second row; the assertion below expects it to be stored as
        // "es".
        host.tap((dialog.binding!!.rvLanguages as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView)
        host.tap(dialog.binding!!.btSave as View)
        assertEquals("es", app.getSharedPreferences("GERAL", Context.MODE_PRIVATE).getString("lang", null))
        // Builds a new activity instance; its first configured locale must come from the saved
        // choice.
        controller.recreate()
        assertEquals("es", screen.resources.configuration.locales[0].language)
    }

    @Test
    fun entriesOpenTheirScreensAndSendTheIntentsTheCodeBuilds() {
        assertEquals("http://studio.example/politica-de-privacidade/", tap(R.id.privacy)!!.dataString)
        // This entry's intent is a chooser, and the send intent it wraps is read from
        // EXTRA_INTENT.
        val share = tap(R.id.remove_ads)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        assertEquals(ReminderActivity::class.java.name, tap(R.id.more_settings_activity_7)!!.component!!.className)
        assertEquals(LandingPageActivity::class.java.name, tap(R.id.more_settings_activity_8)!!.component!!.className)
        val login = tap(R.id.rate_us_card)!!
        assertEquals(MainIntroLoginActivity::class.java.name, login.component!!.className)
        assertEquals("LOGIN_INSIDE_APP", login.getStringExtra("LOGIN_STYLE"))
        assertTrue(tap(R.id.account_section)!!.dataString!!.contains("play.google.com"))
        // This entry opens a dialog, so the returned intent is ignored; the intent read two lines
        // down comes from tapping the dialog's title.
        tap(R.id.premium_features)
        host.tap(shown<SocialMediaFragment>().view!!.findViewById<View>(R.id.title_text))
        assertTrue(shadowOf(screen).nextStartedActivity.dataString!!.contains("instagram.com"))
        tap(R.id.first_2)
        // Only checks that exactly one such fragment is attached.
        shown<ChronometerConfigFragment>()
    }

    @Test
    fun helpInputTellsAFractionIsNoValidNumberInsteadOfCrashing() {
        tap(R.id.help_tutorial)
        val dialog = shown<InputDialogFragment>()
        (dialog.binding!!.input as EditText).setText("7.5")
        host.tap(dialog.binding!!.confirmButton)
        // A fractional input must end in this toast, with the activity still running.
        assertEquals(app.getString(R.string.enterValidNumber), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sexAndThemeDialogsSaveTheChoice() {
        tap(R.id.diet_preferences)
        val profile = shown<ProfileDialog>()
        host.tap(profile.binding!!.rbFemale as View)
        host.tap(profile.binding!!.btSave as View)
        // Lets the dialog's save finish before the stored value is read; the female option is
        // expected to store 1.
        idle()
        assertEquals(1, UnitPreferences(app).sex)
        tap(R.id.second_2)
        val theme = shown<ThemeDialogFragment>()
        host.tap(theme.binding!!.darkRadio as View)
        host.tap(theme.binding!!.applyButton as View)
        assertEquals("DARK_THEME", app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getString("APP_THEME", null))
    }

    @Test
    fun contactSheetAsksForBothFieldsThenHandsTheMessageToTheMailApp() {
        tap(R.id.restore)
        val sheet = shown<ContactDialog>()
        val view = sheet.requireView()
        val cta = view.findViewById<CompCtaButtonDefault>(R.id.cta_button_5)
        host.layOut(cta)
        // Every tap goes through the same laid-out button, so each call reruns the sheet's checks
        // on the current field contents.
        val send = { start.tapCta(cta) }
        val email = view.findViewById<TextInputLayout>(R.id.input_layout2)
        val message = view.findViewById<TextInputLayout>(R.id.input_layout1)

        send()
        idle()
        assertNotNull(email.error)
        assertNotNull(message.error)
        // Filling edit_text3 clears only input_layout2's error, which pairs that field with the
        // email layout; the message error stays.
        view.findViewById<EditText>(R.id.edit_text3).setText("ana@example.com")
        send()
        idle()
        assertNull(email.error)
        assertNotNull(message.error)
        // No mail intent may start while a field is still invalid.
        assertNull(shadowOf(screen).nextStartedActivity)

        view.findViewById<EditText>(R.id.edit_text1).setText("The timer stops k7q")
        send()
        idle()
        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertTrue(mail.dataString!!.startsWith("mailto:"))
        // Uri.decode undoes percent-encoding, so both typed texts can be found in the mailto data.
        val text = Uri.decode(mail.dataString!!)
        assertTrue(text.contains("ana@example.com") && text.contains("The timer stops k7q"))
        // The sheet removes itself once the mail intent has started.
        assertFalse(sheet.isAdded)
    }
}
