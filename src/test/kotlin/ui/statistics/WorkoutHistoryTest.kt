package ui.statistics

import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.braravik.BraraVikFragment
import app.db.DatabaseHelper
import app.historic.ui.HistoricFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.ui.base.ActivityDefault.DefaultActivity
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

// Job 20: the statistics tab opens with its two pages; a finished workout shows in the history and its row
// opens the finished-workout detail in DefaultActivity (openFragment 18).
@RunWith(RobolectricTestRunner::class)
class WorkoutHistoryTest {
    @get:Rule val host = AppHost()

    @Test
    fun historyListsFinishedWorkoutAndOpensItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        val day = BraraVikDay("", "d1", "p1", "Leg day", System.currentTimeMillis(), 3_000_000, 600_000, 0, "", 300, 0)
        DatabaseHelper(app).saveBraraVikDay(day)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.getBottomNavigationView().selectedItemId = R.id.menu_item_graphic
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.frameTelas) as WorkoutTabsFragment
        tabs.requireView().findViewById<ViewPager2>(R.id.extra)!!.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val historic = tabs.childFragmentManager.fragments.filterIsInstance<HistoricFragment>().single()
        assertTrue(historic.historyItems.any { it.title == day.id })

        val list = historic.binding.rvHistoric
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(DefaultActivity::class.java.name, opened.component!!.className)
        assertEquals(18, opened.getIntExtra("openFragment", -1))
        val detail = Robolectric.buildActivity(DefaultActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = detail.supportFragmentManager.findFragmentById(R.id.flContent) as BraraVikFragment
        assertEquals(day.id, fragment.workoutDay.id)
    }
}
