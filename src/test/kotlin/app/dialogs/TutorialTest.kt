package app.dialogs

import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.billing2.AppHelpers
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import ui.statistics.WorkoutTabsFragment
import java.time.Duration

// Job 31: the history screen's coach mark. A returning user who opens the history page (its flag still on) sees the
// card once: closed, it does not come back; "Reset tutorials" in the settings turns the flags on again, and the
// history page shows its card again.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class TutorialTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /** Opens the history page by the bottom item and the page's tab: the coach mark it shows, if any. */
    private fun openHistory(main: MainActivity): PopupWindow? {
        val before = shadowOf(app).latestPopupWindow
        main.findViewById<View>(R.id.menu_item_workout_list).performClick()
        idle()
        main.findViewById<View>(R.id.menu_item_graphic).performClick()
        idle()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.frameTelas) as WorkoutTabsFragment
        val page = tabs.requireView().findViewById<TabLayout>(R.id.helper).getTabAt(1)!!.view
        assertTrue(page.isShown && page.width > 0)
        page.performClick()
        idle()
        return shadowOf(app).latestPopupWindow?.takeIf { it !== before && it.isShowing }
    }

    @Test
    fun theHistoryCoachMarkShowsOnceAndAgainAfterTheSettingsResetIt() {
        host.openAsReturningUser()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        val card = openHistory(main)!!.contentView
        assertEquals(app.getString(R.string.select_period), card.findViewById<TextView>(R.id.tutorialTitle).text.toString())
        assertFalse(AppHelpers.getBooleanPreference(app, "SHOW_HISTORIC_TUTORIAL", true))
        val close = card.findViewById<TextView>(R.id.closeIcon)
        assertTrue(close.text.isNotBlank())
        close.performClick()
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)
        assertNull(openHistory(main))

        val settings = host.openSettings().get()
        settings.findViewById<View>(R.id.connect).performClick()
        idle()
        val dialog = settings.supportFragmentManager.findFragmentByTag("RESTART_TUTORIAL_DIALOG") as RestartTutorialDialogFragment
        dialog.requireView().findViewById<View>(R.id.second_text).performClick()
        idle()
        assertFalse(dialog.isAdded)
        assertTrue(AppHelpers.getBooleanPreference(app, "SHOW_HISTORIC_TUTORIAL", false))

        assertEquals(app.getString(R.string.select_period),
            openHistory(main)!!.contentView.findViewById<TextView>(R.id.tutorialTitle).text.toString())
    }
}
