package ui.statistics

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseHelper
import app.statistics.MuscleStatisticsFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.tabs.TabLayout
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

// Job 22: the statistics tab's dashboard shows the week's finished workouts as statistic cards (time,
// calories, exercises; series, repetitions, load); a card opens its detail sheet with the period's
// total, or, for a free user, the plans when the statistic is a premium one.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StatisticsDashboardTest {
    @get:Rule val host = AppHost()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The cards of a row list: each card with the texts it shows. */
    private fun RecyclerView.cards(card: Int): List<Pair<View, List<String>>> = allViews.filter { it.id == card && it.isShown && it.height > 0 }
        .map { c -> c to c.allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() }.toList()

    @Test
    fun weekCardsShowTheHistoryAndOpenTheirDetails() {
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseHelper(app)
        val dayId = db.saveBraraVikDay(BraraVikDay("", "d1", "p1", "Push", System.currentTimeMillis(), 1_800_000, 600_000, 0, "", 250, 0))
        db.saveFinishedExercise(FinishedExercise().apply {
            id = ""; id_finished_workout = dayId; id_user_exercise = ""; tag_app_exercise = 0; date = System.currentTimeMillis()
            list_series = WorkoutExerciseSerie.getJsonStringSeries(listOf(WorkoutExerciseSerie(10f, 50f), WorkoutExerciseSerie(8f, 60f)))
            type_series = 0
        })

        val tabs = host.openStatisticsTab()
        val main = tabs.requireActivity()
        val stats = tabs.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StatisticsFragment>().first { it.requireView().isShown }
        val week = stats.childFragmentManager.fragments.filterIsInstance<MuscleStatisticsFragment>().first { it.periodDays == 7 }
        val weekPage = week.requireView()
        val first = weekPage.findViewById<View>(R.id.list_root).findViewById<RecyclerView>(R.id.recycler_view_2).cards(R.id.cont)
        val second = weekPage.findViewById<View>(R.id.grid_root).findViewById<RecyclerView>(R.id.recycler_view_2).cards(R.id.material_card_view)
        // Workout time (30 + 10 minutes) and calories; a free user's other cards (exercises, then series,
        // repetitions and load) show a lock instead of their value.
        assertEquals(listOf("0:40:00", "250"), first.take(2).map { it.second[1] })
        assertTrue((first.drop(2) + second).none { "1" in it.second || "18" in it.second })

        // A free user's cards are blurred: a tap offers the plans. A premium user's tap opens the
        // card's detail sheet, on the week's page, with the week's total.
        host.tap(second[0].first)
        assertEquals(LandingPageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
        host.tap(second[1].first)
        val sheet = stats.childFragmentManager.fragments.filterIsInstance<StatisticsDetailsFragment>().single()
        val page = sheet.requireView()
        assertTrue(page.findViewById<ViewPager2>(R.id.viewPager).isShown)
        // This week's 18 repetitions against none the week before.
        assertEquals("18", page.findViewById<TextView>(R.id.sectionB).text.toString())
        assertEquals("0", page.findViewById<TextView>(R.id.panelA).text.toString())
        assertEquals("(+18)", page.findViewById<TextView>(R.id.metricHolder).text.toString())
        // Its close button dismisses it.
        host.tap(page.findViewById<View>(R.id.toolbar).allViews.filterIsInstance<ImageButton>().first())
        assertTrue(stats.childFragmentManager.fragments.none { it is StatisticsDetailsFragment })
    }

    // A premium user's 75-minute workout today: the time card's detail charts today's bar at 75 minutes.
    @Test
    fun timeDetailChartsAWorkoutOfOverAnHourInWholeMinutes() {
        val app = RuntimeEnvironment.getApplication()
        DatabaseHelper(app).saveBraraVikDay(BraraVikDay("", "d1", "p1", "Push", System.currentTimeMillis(), 4_500_000, 0, 0, "", 250, 0))
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()

        val tabs = host.openStatisticsTab()
        val stats = tabs.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StatisticsFragment>().first { it.requireView().isShown }
        val week = stats.childFragmentManager.fragments.filterIsInstance<MuscleStatisticsFragment>().first { it.periodDays == 7 }
        val first = week.requireView().findViewById<View>(R.id.list_root).findViewById<RecyclerView>(R.id.recycler_view_2).cards(R.id.cont)
        host.tap(first[0].first)
        idle()
        val sheet = stats.childFragmentManager.fragments.filterIsInstance<StatisticsDetailsFragment>().single()
        val chart = sheet.requireView().allViews.filterIsInstance<BarChart>().first { it.isShown }
        assertEquals(75f, chart.data.getDataSetByIndex(0).yMax)
    }

    // The week's muscle list holds the muscles of the week's exercises only: a shoulder exercise today,
    // an abs one ten days ago (in the week before).
    @Test
    fun weekMuscleListLeavesOutTheWeekBefore() {
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseHelper(app)
        for ((daysAgo, tag) in listOf(0 to 0, 10 to 18)) {
            val at = System.currentTimeMillis() - daysAgo * 86_400_000L
            val dayId = db.saveBraraVikDay(BraraVikDay("", "d$tag", "p1", "Push", at, 1_800_000, 600_000, 0, "", 250, 0))
            db.saveFinishedExercise(FinishedExercise().apply {
                id = ""; id_finished_workout = dayId; id_user_exercise = ""; tag_app_exercise = tag; date = at
                list_series = WorkoutExerciseSerie.getJsonStringSeries(listOf(WorkoutExerciseSerie(10f, 50f)))
                type_series = 0
            })
        }
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()

        val tabs = host.openStatisticsTab()
        val stats = tabs.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StatisticsFragment>().first { it.requireView().isShown }
        val week = stats.childFragmentManager.fragments.filterIsInstance<MuscleStatisticsFragment>().first { it.periodDays == 7 }
        val muscles = (week.binding.muscleRecycler as RecyclerView).allViews
            .filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(app.getString(R.string.enunciado_shoulder) in muscles)
        assertTrue(app.getString(R.string.enunciado_abs) !in muscles)
    }

    // A workout saved while the week's page is away is counted once when it shows again: a barbell
    // exercise, then a dumbbell one, make the equipment pie half and half.
    @Test
    fun weekPieCountsEachExerciseOnceWhenThePageShowsAgain() {
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseHelper(app)
        fun workout(tag: Int) {
            val dayId = db.saveBraraVikDay(BraraVikDay("", "d$tag", "p1", "Push", System.currentTimeMillis(), 1_800_000, 600_000, 0, "", 250, 0))
            db.saveFinishedExercise(FinishedExercise().apply {
                id = ""; id_finished_workout = dayId; id_user_exercise = ""; tag_app_exercise = tag; date = System.currentTimeMillis()
                list_series = WorkoutExerciseSerie.getJsonStringSeries(listOf(WorkoutExerciseSerie(10f, 50f)))
                type_series = 0
            })
        }
        workout(0)
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()

        val tabs = host.openStatisticsTab()
        val stats = tabs.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StatisticsFragment>().first { it.requireView().isShown }
        workout(1)
        // The history page, then the activities' again.
        val strip = tabs.requireView().findViewById<TabLayout>(R.id.helper)
        host.tap(strip.getTabAt(1)!!.view)
        idle()
        host.tap(strip.getTabAt(0)!!.view)
        idle()
        val week = stats.childFragmentManager.fragments.filterIsInstance<MuscleStatisticsFragment>().first { it.periodDays == 7 }
        assertEquals(listOf("50.0%", "50.0%"), week.chartEntries.map { it.label.substringAfter(": ") })
    }
}
