package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.activitiesFragment.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue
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

// Job 25: the main screen's start-up lowers each muscle's fatigue by one point per whole hour since its
// last update (never below zero); the recovery map draws the body with one overlay per muscle.
@RunWith(RobolectricTestRunner::class)
class MuscleFatigueTest {
    @get:Rule val host = AppHost()

    @Test
    fun fatigueDecaysHourlyAndTheMapShowsIt() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        val db = DatabaseHelper(app)
        db.getMuscleFatigues()
        val hour = 3_600_000L
        val threeHoursAgo = System.currentTimeMillis() - 3 * hour
        db.saveMuscleFatigue(MuscleFatigue(0, 50f, threeHoursAgo))
        db.saveMuscleFatigue(MuscleFatigue(1, 2f, threeHoursAgo))

        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val after = db.getMuscleFatigues()
        assertEquals(47f, after[0].level_fatigue)
        assertEquals(threeHoursAgo / hour + 3, after[0].last_update / hour)
        assertEquals(0f, after[1].level_fatigue)
        assertEquals(0f, after[2].level_fatigue)

        val map = Robolectric.buildActivity(MuscleFatigueActivity::class.java, Intent(app, MuscleFatigueActivity::class.java)).setup().get()
        assertEquals(17, map.muscleFatigues.size)
        assertTrue(map.findViewById<FrameLayout>(R.id.front).childCount > 1)
        assertTrue(map.findViewById<FrameLayout>(R.id.back).childCount > 1)
    }
}
