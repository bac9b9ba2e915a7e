/*
 * Walks the history page's route for logging a past workout. The floating menu's calendar button
 * starts DefaultActivity, whose first fragment lists plans and their days; tapping a day swaps in
 * AddWorkoutDetailsFragment with that day's exercises. Its CTA either starts LandingPageActivity
 * or saves a record, which is read back through getBraraVikDays and
 * getListFinishedExerciseByBraraVikId. Data is written through DatabaseHelper before the page
 * opens, and each test sets the remote lock, which is cleared afterwards.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.db.DatabaseHelper
import app.historic.ui.HistoricFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.base.ActivityDefault.DefaultActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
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
import start.tapCta

// Job 21: the history page's floating menu offers logging a past workout (DefaultActivity, openFragment 20);
// the day picked from a plan is the one saved; with the remote lock on, a free user is sent to the
// landing page and nothing is written.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class HistoricAddWorkoutTest {
    @get:Rule val host = AppHost()

    @After fun clear() = FirebaseRemoteConfig.clearValuesForTest()

    /**
     * Runs only the main looper's tasks that are due now, without moving the clock ahead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A view counts as shown only when it is visible up its tree and has been laid out with a
     * size.
     */
    private fun View.shows() = isShown && width > 0 && height > 0

    @Test
    fun thePickedDayOfAPlanIsLoggedFromTheHistoryPage() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        FirebaseRemoteConfig.setValueForTest("add_workout_day_history_lock_key", true)
        val db = DatabaseHelper(app)
        // saveWorkoutPlan returns the new plan's id, which links the days to the plan.
        val planId = db.saveWorkoutPlan(WorkoutPlan(name = "My plan"))
        // Push A gets one exercise and Pull B gets two, and each day is given its exercise count;
        // the differing counts later show which day was saved.
        for ((name, exercises) in listOf("Push A" to 1, "Pull B" to 2)) {
            val dayId = db.saveWorkoutDay(WorkoutDay("", planId, name, exercises, 0, 0, 0, false, false, false, false, false, false, false))
            // Each exercise takes its index as tag_app_exercise and an empty series list.
            repeat(exercises) { db.saveWorkoutExercise(WorkoutExercise(id_workout_day = dayId, tag_app_exercise = it, list_series = "[]")) }
        }

        // The statistics tab, its history page, the floating menu and its calendar button.
        val history = host.openHistoryPage()
        host.tap(history.binding.fabMenu)
        host.tap(history.binding.fabCalendar)
        val opened = shadowOf(history.requireActivity()).nextStartedActivity
        assertEquals(20, opened.getIntExtra("openFragment", -1))

        val screen = Robolectric.buildActivity(DefaultActivity::class.java, opened).setup().get()
        idle()
        // The first RecyclerView in the fragment shown in flContent is the list of plans and days.
        val days = screen.supportFragmentManager.findFragmentById(R.id.flContent)!!.requireView()
            .allViews.filterIsInstance<RecyclerView>().first()
        val rows = days.allViews.filterIsInstance<TextView>().filter { it.shows() }.toList()
        // The shown texts come in order: the plan's name first, then its days.
        assertEquals(listOf("My plan", "Push A", "Pull B"), rows.map { it.text.toString() })
        host.tap(rows[2])
        val details = screen.supportFragmentManager.findFragmentById(R.id.flContent) as AddWorkoutDetailsFragment
        assertEquals("Pull B", details.requireView().findViewById<MaterialToolbar>(R.id.toolbar_2).title)
        val exercises = details.requireView().findViewById<RecyclerView>(R.id.recycler_view_2)
        // Two exercise names show, which is Pull B's count and not Push A's single exercise.
        assertEquals(2, exercises.allViews.filter { it.id == R.id.textNome_exercise_list && it.shows() }.count())
        // The date field shows today's date; the note field shows and takes the typed note.
        host.layOut(exercises)
        assertTrue(details.requireView().findViewById<TextView>(R.id.edit_text_6).let { it.shows() && it.text.isNotBlank() })
        val note = details.requireView().findViewById<TextView>(R.id.edit_text_8)
        assertTrue(note.shows())
        note.text = "Felt strong"
        val button = details.requireView().findViewById<View>(R.id.comp_cta_button_default)
        assertEquals(app.getString(R.string.save), button.findViewById<TextView>(R.id.label).text.toString())

        host.layOut(button)
        tapCta(button)
        // The lock is on and the user is free, so saving opens LandingPageActivity and no record
        // is written.
        assertEquals(LandingPageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(0, db.getBraraVikDays().size)

        // With isPRO set, the same button saves one record. It carries the picked day's name, the
        // typed note and one finished exercise for each of the day's two, and the screen then
        // finishes.
        prefs.edit().putBoolean("isPRO", true).commit()
        tapCta(button)
        idle()
        val saved = db.getBraraVikDays().single()
        assertEquals("Pull B", saved.name)
        assertEquals("Felt strong", saved.note)
        assertEquals(2, db.getListFinishedExerciseByBraraVikId(saved.id).size)
        assertTrue(screen.isFinishing)
    }

    // The logged record keeps the calories of the picked day's exercises: an hour of a timed exercise is 700 kcal.
    @Test
    fun theLoggedDayKeepsItsExercisesCalories() {
        // With the lock off, a free user saves without being sent to the landing page.
        FirebaseRemoteConfig.setValueForTest("add_workout_day_history_lock_key", false)
        val db = DatabaseHelper(RuntimeEnvironment.getApplication())
        val planId = db.saveWorkoutPlan(WorkoutPlan(name = "My plan"))
        val dayId = db.saveWorkoutDay(WorkoutDay("", planId, "Run C", 1, 0, 0, 0, false, false, false, false, false, false, false))
        // One series of 3600, together with type_serie 1 below, is the hour that the comment above
        // prices at 700 kcal.
        val hour = WorkoutExerciseSerie.getJsonStringSeries(listOf(WorkoutExerciseSerie(3600f)))
        db.saveWorkoutExercise(WorkoutExercise(id_workout_day = dayId, tag_app_exercise = 0, type_serie = 1, list_series = hour))

        val history = host.openHistoryPage()
        host.tap(history.binding.fabMenu)
        host.tap(history.binding.fabCalendar)
        val screen = Robolectric.buildActivity(DefaultActivity::class.java, shadowOf(history.requireActivity()).nextStartedActivity).setup().get()
        idle()
        val days = screen.supportFragmentManager.findFragmentById(R.id.flContent)!!.requireView().allViews.filterIsInstance<RecyclerView>().first()
        host.tap(days.allViews.filterIsInstance<TextView>().single { it.shows() && it.text.toString() == "Run C" })
        val button = screen.supportFragmentManager.findFragmentById(R.id.flContent)!!.requireView().findViewById<View>(R.id.comp_cta_button_default)
        host.layOut(button)
        tapCta(button)
        idle()
        assertEquals(700, db.getBraraVikDays().single().calorias)
    }
}
