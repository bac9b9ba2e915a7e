package app.dialogs

import android.content.Context
import android.os.Looper
import android.view.View
import app.billing2.AppHelpers
import app.history.calendar.HistoricCalendarUiAction
import app.history.calendar.HistoricCalendarViewModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Splash.SplashActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import core.BodyInfoRepository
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
import start.AppHost
import java.time.Duration

// Job 31: a tutorial shown once writes its flag off; "restart tutorials" in the settings (the dialog the
// settings entry opens) turns every flag on again, so the history tab posts its tutorial again.
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    @get:Rule
    val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    private fun historicTutorial(): HistoricCalendarUiAction? {
        val model = HistoricCalendarViewModel(BodyInfoRepository(20), BodyInfoRepository(20), app)
        model.checkShowTutorial()
        return model.events.value
    }

    @Test
    fun restartingTheTutorialsFromTheSettingsShowsThemAgain() {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        assertEquals(HistoricCalendarUiAction.ShowTutorial, historicTutorial())
        AppHelpers.saveBooleanPreference(app, "SHOW_HISTORIC_TUTORIAL", false)
        AppHelpers.saveBooleanPreference(app, "SHOW_MY_BODY_TUTORIAL", false)
        assertNull(historicTutorial())

        val settings = Robolectric.buildActivity(MoreSettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.connect).performClick()
        idle()
        val dialog = settings.supportFragmentManager.findFragmentByTag("RESTART_TUTORIAL_DIALOG") as RestartTutorialDialogFragment
        dialog.requireView().findViewById<View>(R.id.second_text).performClick()
        idle()
        assertFalse(dialog.isAdded)
        assertTrue(AppHelpers.getBooleanPreference(app, "SHOW_MY_BODY_TUTORIAL", false))
        assertEquals(HistoricCalendarUiAction.ShowTutorial, historicTutorial())
    }
}
