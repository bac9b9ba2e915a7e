package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.activitiesFragment.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialogs.EditMuscleFatigueFragment
import app.ui.dialogs.btConfirmar
import app.ui.dialogs.eSlider
import com.google.android.material.slider.Slider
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
// last update (never below zero); the recovery map draws the body with one overlay per muscle, and lists
// the muscles, whose level is edited in a dialog.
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

        // A muscle's row opens the edit dialog; the slider's level is saved on confirm.
        val list = map.findViewById<RecyclerView>(R.id.list)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = map.supportFragmentManager.findFragmentByTag("EDIT_MUSCLE_FATIGUE_DIALOG") as EditMuscleFatigueFragment
        (dialog.binding!!.eSlider as Slider).value = 80f
        (dialog.binding!!.btConfirmar as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(80f, db.getMuscleFatigues()[0].level_fatigue)
    }
}
