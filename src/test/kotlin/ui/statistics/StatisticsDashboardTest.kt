package ui.statistics

import android.content.Context
import android.os.Looper
import app.db.DatabaseHelper
import app.statistics.MuscleStatisticsFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost

// Job 22: the statistics tab's dashboard sums the period's finished workouts (workouts, series, reps, load).
@RunWith(RobolectricTestRunner::class)
class StatisticsDashboardTest {
    @get:Rule val host = AppHost()

    @Test
    fun weekPageTotalsComeFromTheHistory() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        val db = DatabaseHelper(app)
        val dayId = db.saveBraraVikDay(BraraVikDay("", "d1", "p1", "Push", System.currentTimeMillis(), 1_800_000, 600_000, 0, "", 250, 0))
        db.saveFinishedExercise(FinishedExercise().apply {
            id = ""; id_finished_workout = dayId; id_user_exercise = ""; tag_app_exercise = 0; date = System.currentTimeMillis()
            list_series = WorkoutExerciseSerie.getJsonStringSeries(listOf(WorkoutExerciseSerie(10f, 50f), WorkoutExerciseSerie(8f, 60f)))
            type_series = 0
        })

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.getBottomNavigationView().selectedItemId = R.id.menu_item_graphic
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.frameTelas)!!
        val stats = tabs.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StatisticsFragment>().first { it.requireView().isShown }
        val week = stats.childFragmentManager.fragments.filterIsInstance<MuscleStatisticsFragment>().first { it.periodDays == 7 }
        shadowOf(Looper.getMainLooper()).idle()
        // Positions: 0 exercises, 1 workouts, 2 duration, 3 series, 4 repetitions, 5 load.
        assertEquals(listOf(1f, 1f, 2_400_000f, 2f, 18f, 110f), week.entriesTotal.map { it.value })
    }
}
