/*
 * Seeds the database with one finished workout day and one exercise tied to it, turns on PRO, then
 * opens the history page through AppHost. The row's tap only records an Intent, so the test builds
 * DefaultActivity from that same Intent to reach the detail page and read its figures.
 */
package ui.statistics

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.ui.base.ActivityDefault.DefaultActivity
import org.junit.Assert.assertEquals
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

// Job 20: the statistics tab opens with its two pages; a finished workout shows in the history and its row
// opens the finished-workout detail in DefaultActivity (openFragment 18), its figures under their words.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class WorkoutHistoryTest {
    @get:Rule val host = AppHost()

    @Test
    fun historyListsFinishedWorkoutAndOpensItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        val day = BraraVikDay("", "d1", "p1", "Leg day", System.currentTimeMillis(), 3_000_000, 600_000, 0, "", 300, 0)
        // The returned id links the exercise saved below to this day.
        val dayId = DatabaseHelper(app).saveBraraVikDay(day)
        val sets = WorkoutExerciseSerie.getJsonStringSeries(listOf(WorkoutExerciseSerie(10f, 50f), WorkoutExerciseSerie(8f, 60f)))
        DatabaseHelper(app).saveFinishedExercise(FinishedExercise("", dayId, "", 3, day.date, sets, 0, "", 0))
        // commit() writes synchronously, so the flag is already stored when the page is opened
        // below.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()

        val historic = host.openHistoryPage()
        // Without a layout pass the RecyclerView has no view holders, and the lookup below would
        // return null.
        host.layOut(historic.binding.rvHistoric)
        val row = historic.binding.rvHistoric.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.allViews.any { it is TextView && it.isShown && it.text.toString() == "Leg day" })
        host.tap(row)
        // nextStartedActivity hands back and removes the Intent the tap recorded; Robolectric does
        // not launch it.
        val opened = shadowOf(historic.requireActivity()).nextStartedActivity
        assertEquals(DefaultActivity::class.java.name, opened.component!!.className)
        assertEquals(18, opened.getIntExtra("openFragment", -1))
        val detail = Robolectric.buildActivity(DefaultActivity::class.java, opened).setup().get()
        // Runs main-looper work posted during setup, such as fragment transactions, before the
        // page is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        host.layOut(detail.window.decorView)
        val page = detail.supportFragmentManager.findFragmentById(R.id.flContent)!!.requireView()
        assertTrue(page.allViews.any { it is TextView && it.isShown && it.text.contains("Leg day") })
        // Each figure shows beside its caption, the load with its unit: the two sets, 10 x 50 kg and 8 x 60 kg.
        fun row(caption: Int) = (page.allViews.first { it is TextView && it.isShown && it.text.toString() == app.getString(caption) }.parent as ViewGroup)
            .allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
        // row() reads the visible texts under the caption's parent in tree order, so the caption
        // comes first and each figure must sit beside it.
        assertEquals(listOf("Sets", "2"), row(R.string.series))
        assertEquals(listOf("Repetitions", "18"), row(R.string.repeticoes))
        // 110.0 is 50 + 60, the loads added per set; multiplying by repetitions would have given
        // 500 + 480 = 980.
        assertEquals(listOf("Load", "110.0", "kg"), row(R.string.carga_))
    }
}
