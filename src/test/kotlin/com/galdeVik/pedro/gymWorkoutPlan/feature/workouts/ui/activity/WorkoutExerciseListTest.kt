package com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.feature.exercises.ui.activity.DialogAddExerciseActivity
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

    @Test
    fun exerciseFromThePickerIsSavedAndShownAgain() {
        val list = open()
        list.findViewById<View>(R.id.buttonAddExercise).performClick()
        val request = shadowOf(list).nextStartedActivityForResult
        assertEquals(DialogAddExerciseActivity::class.java.name, request.intent.component!!.className)

        // The picker lists the muscles; a muscle opens its exercises.
        val picker = Robolectric.buildActivity(DialogAddExerciseActivity::class.java, request.intent).setup().get()
        (picker.supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as ListView).performItemClick(null, 0, 0)
        idle()
        assertTrue((picker.supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as ListView).adapter.count > 0)

        // The picker answers with the chosen entry under "exercicio".
        val entry = request.intent.getSerializableExtra("workoutExercise") as WorkoutExercise
        entry.tag_app_exercise = 3
        entry.note = "slow"
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("exercicio", entry))
        assertEquals(listOf(3 to "slow"), db.getWorkoutExercises(day.id).map { it.tag_app_exercise to it.note })

        val reopened = open()
        assertEquals(1, reopened.listItems.size)
        assertEquals(View.VISIBLE, reopened.binding.recyclerViewExercises.visibility)
    }

    @Test
    fun reorderingStoresTheNewPositions() {
        listOf(5, 7).forEachIndexed { i, tag -> db.saveWorkoutExercise(WorkoutExercise("", day.id, "", tag, 60L, 0, "", i, 0, "")) }
        val list = open()
        list.onItemsReordered(ArrayList(list.exercises.reversed()))
        assertEquals(listOf(7, 5), db.getWorkoutExercises(day.id).map { it.tag_app_exercise })
    }
}
