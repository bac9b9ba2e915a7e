package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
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
import java.util.Calendar

// Job 24: the retrospective shows last month's workouts next to the month before, from the history.
@RunWith(RobolectricTestRunner::class)
class RetrospectiveTest {
    @get:Rule val host = AppHost()

    private fun monthsAgo(n: Int) = Calendar.getInstance().apply { add(Calendar.MONTH, -n); set(Calendar.DAY_OF_MONTH, 15) }.timeInMillis

    @Test
    fun lastMonthAndTheMonthBeforeComeFromTheHistory() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        val db = DatabaseHelper(app)
        db.saveBraraVikDay(BraraVikDay("", "d1", "p1", "A", monthsAgo(1), 1_200_000, 0, 0, "", 200, 0))
        db.saveBraraVikDay(BraraVikDay("", "d1", "p1", "B", monthsAgo(1) + 86_400_000, 1_200_000, 0, 0, "", 150, 0))
        db.saveBraraVikDay(BraraVikDay("", "d1", "p1", "C", monthsAgo(2), 600_000, 0, 0, "", 90, 0))
        db.saveBraraVikDay(BraraVikDay("", "d1", "p1", "Now", System.currentTimeMillis(), 600_000, 0, 0, "", 90, 0))

        val screen = Robolectric.buildActivity(StatisticsRetrospectiveActivity::class.java,
            Intent(app, StatisticsRetrospectiveActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val state = screen.viewModel.uiState.value
        assertEquals(2, state.currentMonthStatistics!!.totalWorkouts)
        assertEquals(1, state.lastMonthStatistics!!.totalWorkouts)
        assertEquals(350, state.currentMonthStatistics!!.calories)
        assertTrue(screen.binding.textViewCurrent.text.contains("350"))
    }
}
