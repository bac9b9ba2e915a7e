package ui.statistics

import android.content.Context
import android.os.Looper
import app.db.DatabaseHelper
import app.dialogs.DownloadSheetFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost

// Job 23: the export button of the statistics dashboard is premium: a free user gets the landing page,
// a PRO user with history gets the download sheet.
@RunWith(RobolectricTestRunner::class)
class StatisticsExportTest {
    @get:Rule val host = AppHost()

    @Test
    fun exportIsLockedForFreeUsersAndOpensTheSheetForPro() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        prefs.edit().putInt("versao_antiga", 1).commit()
        DatabaseHelper(app).saveBraraVikDay(BraraVikDay("", "d1", "p1", "Pull", System.currentTimeMillis(), 1_000_000, 0, 0, "", 100, 0))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.getBottomNavigationView().selectedItemId = R.id.menu_item_graphic
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.frameTelas)!!
        val stats = tabs.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StatisticsFragment>().first { it.requireView().isShown }
        generateSequence { shadowOf(main).nextStartedActivity }.toList()

        stats.binding.sectionE.performClick()
        assertEquals(LandingPageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        prefs.edit().putBoolean("isPRO", true).commit()
        stats.binding.sectionE.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(stats.parentFragmentManager.fragments.any { it is DownloadSheetFragment })
    }
}
