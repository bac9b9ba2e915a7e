package com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity

import android.content.Intent
import android.os.Looper
import app.catalog2.ExerciseHelper
import app.db.DatabaseHelper
import app.workout3.ChartRowType
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.FinishedExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.time.Duration

// Job 18: an exercise picked in the catalog opens ExerciseInfoActivity with its name, and its
// history and best set computed from the logged workouts; the history tab pages to them.
@RunWith(RobolectricTestRunner::class)
class ExerciseDetailsTest {
    @get:Rule
    val host = AppHost()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun anExerciseFromTheCatalogShowsItsHistoryAndBestSet() {
        val app = RuntimeEnvironment.getApplication()
        val series = WorkoutExerciseSerie.getJsonStringSeries(listOf(WorkoutExerciseSerie(10f, 50f), WorkoutExerciseSerie(8f, 60f)))
        DatabaseHelper(app).saveFinishedExercise(FinishedExercise("", "w1", "", 3, 1000L, series, 0, "", 0))
        val catalog = Robolectric.buildActivity(ExerciseFilterActivity::class.java, Intent(app, ExerciseFilterActivity::class.java)).setup().get()
        idle()
        catalog.onRemove(catalog.viewModel.filteredExercisesLiveData.value!!.first { it.tag == 3 })
        val screen = Robolectric.buildActivity(ExerciseInfoActivity::class.java, shadowOf(catalog).nextStartedActivity).setup().get()
        idle()
        assertEquals(ExerciseHelper.getExerciseInfo(3, app).nome, screen.binding.tvExerciseName.text.toString())
        val historic = screen.viewModel.state.value!!.historic
        assertEquals(listOf(ChartRowType.RECORD, ChartRowType.TITLE, ChartRowType.SERIE, ChartRowType.SERIE), historic.map { it.type })
        assertEquals(60f, historic[0].recordList[0].dataRecord)
        screen.binding.buttonHistoric.performClick()
        idle()
        assertEquals(2, screen.binding.viewpagerMenu.currentItem)
    }
}
