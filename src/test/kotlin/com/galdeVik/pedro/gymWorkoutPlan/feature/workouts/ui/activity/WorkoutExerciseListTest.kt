/*
 * Adds exercises to a seeded workout day through the exercise picker and checks what the database
 * and the list then hold. Before each test, seedDay stores a plan with one empty day. addExercise
 * drives one round trip: tap an add button, build the picker from the Intent sent for a result,
 * pick a muscle row and then an exercise row, fill and save the form, hand the picker's result
 * back to the list and bring the list to the front. The first test checks the order, sets, rest
 * and note of two added exercises; the second checks that a full day opens the landing page and
 * stores nothing.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import start.AppHost
import start.assertShows
import start.tap
import start.tapCta
import java.time.Duration

// Job 8: a day's exercises, from the workout-list tab: My workouts -> the plan -> the day -> add from the catalogue.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class WorkoutExerciseListTest {
    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built on first use, in seedDay, and the same helper is read back by the assertions.
     */
    private val db by lazy { DatabaseHelper(app) }
    private lateinit var day: WorkoutDay

    @Before
    fun seedDay() {
        val plan = WorkoutPlan("", 0L, "Plan", "", -1)
        // The save returns the new row's id, which is written back so the day can point at its
        // plan.
        plan.id = db.saveWorkoutPlan(plan)
        day = WorkoutDay("", plan.id, "Day A", 0, -1L, 0L, 0, false, false, false, false, false, false, false)
        // The day's id is kept so the tests can read its exercises with
        // getWorkoutExercises(day.id).
        day.id = db.saveWorkoutDay(day)
    }

    /**
     * Advances the fake clock by 2 s, so delayed posts run as well as pending ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * A tap on [addButton] opens the picker over the list; the muscle and exercise rows at [row] are picked, [fill]
     * fills the form, and Save answers the list, which comes back to the front. Returns the exercise's name.
     */
    private fun addExercise(list: ActivityController<WorkoutExerciseListActivity>, addButton: Int, row: Int, fill: (View) -> Unit = {}): String {
        tap(list.get().findViewById(addButton))
        // The request carries the requestCode, which receiveResult needs later to reach the list's
        // result handler.
        val request = shadowOf(list.get()).nextStartedActivityForResult
        // The list is moved to the background as if the picker covered it; the restart at the end
        // brings it back.
        list.pause().stop()
        val picker = Robolectric.buildActivity(DialogAddExerciseActivity::class.java, request.intent).setup().get()
        var name = ""
        // The first pass picks a muscle, which swaps the container's fragment for its exercises;
        // the second picks the exercise at the same index, so name ends as the exercise's text.
        repeat(2) {
            idle()
            val rows = picker.supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as ListView
            assertShows(rows.getChildAt(row))
            name = (rows.getChildAt(row) as TextView).text.toString()
            rows.performItemClick(rows.getChildAt(row), row, row.toLong())
        }
        idle()
        val form = picker.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        fill(form)
        tapCta(form.findViewById(R.id.componentDefsaveButton))
        idle()
        // Delivers the picker's own resultCode and Intent to the list, as the system would when
        // the picker closes.
        shadowOf(list.get()).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        list.restart().start().resume()
        idle()
        return name
    }

    @Test
    fun twoExercisesAddedToTheDayAreStoredInOrderWithTheirSetsRestAndNote() {
        val list = host.openFirstPlanDay()
        // One set more (4), the rest 60 -> 70 s, the first set (12 reps x 40) copied to all, a note.
        val first = addExercise(list, R.id.buttonAddExercise, 0) { form ->
            tap(form.findViewById(R.id.txtRepetitions))
            // Two taps take the rest from the default 60 s to 70 s, that is 5 s a tap.
            repeat(2) { tap(form.findViewById(R.id.txtTime)) }
            // The first child of llInfo is the first set's row: edit_text_3 holds its repetitions
            // and edit_text its weight.
            val firstSet = form.findViewById<ViewGroup>(R.id.llInfo).getChildAt(0)
            firstSet.findViewById<EditText>(R.id.edit_text_3).setText("12")
            firstSet.findViewById<EditText>(R.id.edit_text).setText("40")
            tap(form.findViewById(R.id.cardView2))
            form.findViewById<EditText>(R.id.noteEditText).setText("slow")
        }
        // Three taps on "one set less" from 3: the last is refused at one set.
        val second = addExercise(list, R.id.fab_dia_exercicio, 1) { form -> repeat(3) { tap(form.findViewById(R.id.txtMultiWeight)) } }

        // Sorted by position so the checks do not rely on the order the read returns.
        val saved = db.getWorkoutExercises(day.id).sortedBy { it.position }
        assertEquals(listOf(0, 1), saved.map { it.position })
        // The second exercise kept the 60 s rest and an empty note.
        assertEquals(listOf(70L to "slow", 60L to ""), saved.map { it.rest_time to it.note })
        assertEquals(List(4) { 12f to 40f }, WorkoutExerciseSerie.getListSeries(saved[0].list_series).map { it.value1 to it.value2 })
        // From 3 sets, taps go 3 -> 2 -> 1, and the third tap leaves 1.
        assertEquals(1, WorkoutExerciseSerie.getListSeries(saved[1].list_series).size)
        val rows = list.get().binding.recyclerViewExercises
        // The rows show both names in the order added, which shows the list reloaded when it came
        // back to the front.
        assertEquals(listOf(first, second), (0 until 2).map { rows.getChildAt(it).findViewById<TextView>(R.id.exerciseRowTitle).text.toString() })
    }

    @Test
    fun freeUserAtTheExerciseLimitGetsTheOfferInsteadOfANewEntry() {
        // Six exercises with positions 0 to 5 fill the day to its limit.
        repeat(6) { db.saveWorkoutExercise(WorkoutExercise("", day.id, "", 20 + it, 60L, 0, "", it, 0, "")) } // limit_workout_exercise_key defaults to 6
        val list = host.openFirstPlanDay()
        tap(list.get().findViewById(R.id.fab_dia_exercicio))
        val picker = Robolectric.buildActivity(DialogAddExerciseActivity::class.java, shadowOf(list.get()).nextStartedActivityForResult.intent).setup().get()
        repeat(2) {
            idle()
            val rows = picker.supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as ListView
            // Lays the list out so its rows have a size before assertShows checks them.
            host.layOut(rows)
            assertShows(rows.getChildAt(0))
            rows.performItemClick(rows.getChildAt(0), 0, 0)
        }
        idle()
        tapCta(picker.supportFragmentManager.findFragmentById(R.id.container)!!.requireView().findViewById(R.id.componentDefsaveButton))
        // Save starts the landing page instead of returning an exercise to the list.
        assertEquals(LandingPageActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        // The day still has exactly the six seeded exercises.
        assertEquals(6, db.getWorkoutExercises(day.id).size)
    }
}
