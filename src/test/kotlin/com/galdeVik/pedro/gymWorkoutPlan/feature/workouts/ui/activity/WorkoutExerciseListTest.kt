package com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
import android.widget.EditText
import app.teldavex.EditWorkoutExerciseFragment
import app.teldavex.builder4
import app.teldavex.builder7
import app.teldavex.diyText
import app.teldavex.guidanceText
import app.teldavex.noteEditText
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExerciseSerie
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost

// Job 8: a workout day's exercise list, as a day card of My workouts opens it (extra "tipoTreino").
@RunWith(RobolectricTestRunner::class)
class WorkoutExerciseListTest {
    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()
    private val db by lazy { DatabaseHelper(app) }
    private lateinit var day: WorkoutDay

    @Before
    fun seedDay() {
        val plan = WorkoutPlan("", 0L, "Plan", "", -1)
        plan.id = db.saveWorkoutPlan(plan)
        day = WorkoutDay("", plan.id, "Day A", 0, -1L, 0L, 0, false, false, false, false, false, false, false)
        day.id = db.saveWorkoutDay(day)
    }

    private fun open() = Robolectric.buildActivity(WorkoutExerciseListActivity::class.java,
        Intent(app, WorkoutExerciseListActivity::class.java).putExtra("tipoTreino", day)).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The list's add button opens the picker; a muscle, then an exercise, opens the form.
    private fun openFormFromThePicker(list: WorkoutExerciseListActivity): Pair<Intent, DialogAddExerciseActivity> {
        list.findViewById<View>(R.id.buttonAddExercise).performClick()
        val request = shadowOf(list).nextStartedActivityForResult
        assertEquals(DialogAddExerciseActivity::class.java.name, request.intent.component!!.className)
        val picker = Robolectric.buildActivity(DialogAddExerciseActivity::class.java, request.intent).setup().get()
        repeat(2) {
            (picker.supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as ListView).performItemClick(null, 0, 0)
            idle()
        }
        return request.intent to picker
    }

    @Test
    fun exerciseFromThePickerIsSetInTheFormSavedAndShownAgain() {
        host.openAsReturningUser() // the splash sets the Remote Config defaults (limit_workout_exercise_key)
        val list = open()
        val (request, picker) = openFormFromThePicker(list)
        val form = picker.supportFragmentManager.findFragmentById(R.id.container) as EditWorkoutExerciseFragment

        // Weight and reps series, one set more (4), rest 60 -> 70 s, the first set copied to all, a note.
        form.binding.timeText.performClick()
        form.binding.diyText.performClick()
        repeat(2) { form.binding.guidanceText.performClick() }
        val firstSet = (form.binding.sectionView as ViewGroup).getChildAt(0)
        firstSet.findViewById<EditText>(R.id.edit_text_3).setText("40")
        firstSet.findViewById<EditText>(R.id.edit_text).setText("12")
        form.binding.builder4.performClick()
        (form.binding.noteEditText as EditText).setText("slow")
        form.binding.builder7.findViewById<View>(R.id.card).performClick()
        idle()

        // The form answers the list, which saves the entry.
        assertTrue(picker.isFinishing)
        shadowOf(list).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val saved = db.getWorkoutExercises(day.id).single()
        assertEquals(listOf(0, 70), listOf(saved.type_serie, saved.rest_time.toInt()))
        assertEquals("slow", saved.note)
        assertEquals(List(4) { 40f to 12f }, WorkoutExerciseSerie.getListSeries(saved.list_series).map { it.value1 to it.value2 })

        val reopened = open()
        assertEquals(1, reopened.listItems.size)
        assertEquals(View.VISIBLE, reopened.binding.recyclerViewExercises.visibility)
    }

    @Test
    fun freeUserAtTheExerciseLimitGetsTheOfferInsteadOfANewEntry() {
        host.openAsReturningUser()
        repeat(6) { db.saveWorkoutExercise(WorkoutExercise("", day.id, "", 20 + it, 60L, 0, "", it, 0, "")) } // limit_workout_exercise_key defaults to 6
        val (_, picker) = openFormFromThePicker(open())
        (picker.supportFragmentManager.findFragmentById(R.id.container) as EditWorkoutExerciseFragment).binding.builder7.findViewById<View>(R.id.card).performClick()
        idle()
        assertEquals(LandingPageActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        assertEquals(6, db.getWorkoutExercises(day.id).size)
    }

    @Test
    fun reorderingStoresTheNewPositions() {
        listOf(5, 7).forEachIndexed { i, tag -> db.saveWorkoutExercise(WorkoutExercise("", day.id, "", tag, 60L, 0, "", i, 0, "")) }
        val list = open()
        list.onItemsReordered(ArrayList(list.exercises.reversed()))
        assertEquals(listOf(7, 5), db.getWorkoutExercises(day.id).map { it.tag_app_exercise })
    }
}
