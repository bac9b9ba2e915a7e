package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.activitiesFragment.ui.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseHelper
import app.ui.dialogs.EditMuscleFatigueFragment
import app.ui.dialogs.btConfirmar
import app.ui.dialogs.eSlider
import app.ui.dialogs.slNomeDrawer
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MuscleFatigue
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppHost
import ui.statistics.StatisticsFragment

// Job 25: the main screen's start-up lowers each muscle's fatigue by one point per whole hour since its
// last update (never below zero); the statistics tab's fatigue button opens the recovery map, which draws
// the body with one overlay per muscle and lists the muscles, whose level is edited in a dialog. The phone is in
// dark mode, where the theme's own text colour is light.
@RunWith(RobolectricTestRunner::class)
class MuscleFatigueTest {
    @get:Rule val host = AppHost()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "night")
    fun fatigueDecaysHourlyAndTheMapFromStatisticsEditsIt() {
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseHelper(app)
        db.getMuscleFatigues()
        val hour = 3_600_000L
        val threeHoursAgo = System.currentTimeMillis() - 3 * hour
        db.saveMuscleFatigue(MuscleFatigue(0, 50f, threeHoursAgo))
        db.saveMuscleFatigue(MuscleFatigue(1, 2f, threeHoursAgo))

        val tabs = host.openStatisticsTab()
        val after = db.getMuscleFatigues()
        assertEquals(47f, after[0].level_fatigue)
        assertEquals(threeHoursAgo / hour + 3, after[0].last_update / hour)
        assertEquals(0f, after[1].level_fatigue)
        assertEquals(0f, after[2].level_fatigue)

        val stats = tabs.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StatisticsFragment>().first { it.requireView().isShown }
        host.tap(stats.binding.ctaButtonE)
        val opened = shadowOf(stats.requireActivity()).nextStartedActivity
        val map = Robolectric.buildActivity(MuscleFatigueActivity::class.java, opened).setup().get()
        assertEquals(17, map.muscleFatigues.size)
        assertTrue(map.findViewById<FrameLayout>(R.id.front).childCount > 1)
        assertTrue(map.findViewById<FrameLayout>(R.id.back).childCount > 1)
        // Over the outline, muscle 0 (at 47) is tinted apart from muscle 1 (rested).
        fun tint(child: Int) = ImageViewCompat.getImageTintList(map.findViewById<FrameLayout>(R.id.front).getChildAt(child) as ImageView)!!.defaultColor
        assertNotEquals(tint(2), tint(1))

        // Muscle 0, the first of an exercise's muscle list (the shoulders, as a finished workout tires it), has its
        // row named so, as its dialog names it; the row opens the edit dialog; the slider's level is saved on confirm.
        val list = map.findViewById<RecyclerView>(R.id.list)
        host.layOut(list)
        assertEquals("Shoulders", list.getChildAt(0).findViewById<TextView>(R.id.textName).text.toString())
        fun card(row: Int) = (list.getChildAt(row) as com.google.android.material.card.MaterialCardView).apply { assertTrue(isShown) }.cardBackgroundColor.defaultColor
        val cardAt47 = card(0)
        host.tap(list.getChildAt(0).findViewById(R.id.card))
        val dialog = map.supportFragmentManager.findFragmentByTag("EDIT_MUSCLE_FATIGUE_DIALOG") as EditMuscleFatigueFragment
        assertEquals("Shoulders", (dialog.binding!!.slNomeDrawer as TextView).text.toString())
        // The dialog is drawn with the muscle's level on the slider, whose thumb a finger drags to 80.
        val slider = dialog.binding!!.eSlider as Slider
        host.layOut(slider)
        slider.rootView.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        assertEquals(47f, slider.value)
        val at = IntArray(2).also { slider.getLocationInWindow(it) }
        fun x(level: Float) = at[0] + slider.trackSidePadding + slider.trackWidth * level / 100
        val y = at[1] + slider.height / 2f
        val time = SystemClock.uptimeMillis()
        for ((action, level) in listOf(MotionEvent.ACTION_DOWN to 47f, MotionEvent.ACTION_MOVE to 65f, MotionEvent.ACTION_MOVE to 80.5f, MotionEvent.ACTION_UP to 80.5f))
            slider.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x(level), y, 0))
        host.tap(dialog.binding!!.btConfirmar as View)
        assertEquals(80f, db.getMuscleFatigues()[0].level_fatigue)

        // The edited row takes its new band (80 against 47) at once, and rows of different bands (muscle 0 tired,
        // muscle 1 rested) show cards of different colours.
        host.layOut(list)
        assertNotEquals(cardAt47, card(0))
        assertNotEquals(card(0), card(1))
        // On each of those cards, as drawn, the name's ink (what hiding the name takes away) stands 4.5:1 or more from the card beneath it.
        fun luminance(c: Int) = listOf(c shr 16, c shr 8, c).map { (it and 255) / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
        for (row in 0..1) {
            val shown = list.getChildAt(row)
            val name = shown.findViewById<TextView>(R.id.textName)
            fun drawnRow() = Bitmap.createBitmap(shown.width, shown.height, Bitmap.Config.ARGB_8888).also { shown.draw(Canvas(it)) }
            val withName = drawnRow()
            name.visibility = View.INVISIBLE
            val withoutName = drawnRow()
            name.visibility = View.VISIBLE
            val contrasts = (0 until shown.height).flatMap { y -> (0 until shown.width).map { x -> withName.getPixel(x, y) to withoutName.getPixel(x, y) } }
                .filter { (ink, card) -> ink != card }
                .map { (ink, card) -> (maxOf(luminance(ink), luminance(card)) + 0.05) / (minOf(luminance(ink), luminance(card)) + 0.05) }
            assertTrue("${name.text}: ${contrasts.maxOrNull()}:1", contrasts.isNotEmpty() && contrasts.max() >= 4.5)
        }

        // The redrawn map shows muscle 0 (80) at its own place (the shoulders' band) in another colour than muscle 1 (rested) at its place (the chest).
        val front = map.findViewById<FrameLayout>(R.id.front)
        host.awaitMain { (0 until front.childCount).all { (front.getChildAt(it) as ImageView).drawable != null } }
        host.layOut(front)
        val drawn = Bitmap.createBitmap(front.width, front.height, Bitmap.Config.ARGB_8888).also { front.draw(Canvas(it)) }
        fun colourAt(x: Float, y: Float) = (front.getChildAt(0) as ImageView).let { outline ->
            val at = floatArrayOf(x * outline.drawable.intrinsicWidth, y * outline.drawable.intrinsicHeight).also { outline.imageMatrix.mapPoints(it) }
            drawn.getPixel(at[0].toInt(), at[1].toInt())
        }
        assertNotEquals(colourAt(0.5f, 0.19f), colourAt(0.5f, 0.26f))
    }
}
