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
        host.tap(main.findViewById(R.id.menu_item_workout_list))
        idle()
        host.tap(main.findViewById(R.id.menu_item_graphic))
        idle()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.frameTelas) as WorkoutTabsFragment
        val page = tabs.requireView().findViewById<TabLayout>(R.id.helper).getTabAt(1)!!.view
        host.tap(page)
        idle()
        return shadowOf(app).latestPopupWindow?.takeIf { it !== before && it.isShowing }
    }

    @Test
    fun theHistoryCoachMarkShowsOnceAndAgainAfterTheSettingsResetIt() {
        val main = host.openMain()

        val card = openHistory(main)!!.contentView
        assertEquals(app.getString(R.string.select_period), card.findViewById<TextView>(R.id.tutorialTitle).text.toString())
        assertFalse(AppHelpers.getBooleanPreference(app, "SHOW_HISTORIC_TUTORIAL", true))
        val close = card.findViewById<TextView>(R.id.closeIcon)
        host.tap(close)
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)
        assertNull(openHistory(main))

        val settings = host.openSettings().get()
        host.tap(settings.findViewById(R.id.connect))
        idle()
        val dialog = settings.supportFragmentManager.findFragmentByTag("RESTART_TUTORIAL_DIALOG") as RestartTutorialDialogFragment
        host.tap(dialog.requireView().findViewById(R.id.second_text))
        idle()
        assertFalse(dialog.isAdded)
        assertTrue(AppHelpers.getBooleanPreference(app, "SHOW_HISTORIC_TUTORIAL", false))

        assertEquals(app.getString(R.string.select_period),
            openHistory(main)!!.contentView.findViewById<TextView>(R.id.tutorialTitle).text.toString())
    }
}
