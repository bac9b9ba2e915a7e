package com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import app.db.DatabaseHelper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.teldavex.EditWorkoutDayDialog
import app.teldavex.TeldaVexDayDialog
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.ui.dialogs.ConfirmDialogFragment
import app.workouts.actions.WorkoutDayActions
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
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

// Job 7: a plan's days, as a plan card opens them (extra "planoTreino"): rename, duplicate and copy to another plan (premium), delete a day.
@RunWith(RobolectricTestRunner::class)
class WorkoutDayListTest {
    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun dayMenuRenamesDuplicatesCopiesAndDeletesADay() {
        val db = DatabaseHelper(app)
        val plan = WorkoutPlan("", 0L, "Plan", "", -1)
        plan.id = db.saveWorkoutPlan(plan)
        val day = WorkoutDay("", plan.id, "Day A", 1, -1L, 0L, 0, false, false, false, false, false, false, false)
        day.id = db.saveWorkoutDay(day)
        db.saveWorkoutExercise(WorkoutExercise("", day.id, "", 5, 60L, 0, "", 0, 0, ""))
        val other = WorkoutPlan("", 0L, "Other plan", "", -1)
        other.id = db.saveWorkoutPlan(other)
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
        val screen = Robolectric.buildActivity(WorkoutDayListActivity::class.java,
            Intent(app, WorkoutDayListActivity::class.java).putExtra("planoTreino", plan)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the view model loads the plans after 500 ms
        fun choose(action: Int, of: WorkoutDay) {
            screen.showDayMenu(AppCompatImageView(screen), of)
            WorkoutDayActions(screen, action).invoke() // the menu item's action
            idle()
        }

        choose(0, screen.workoutDays.single())
        val edit = screen.supportFragmentManager.fragments.filterIsInstance<EditWorkoutDayDialog>().single()
        (edit.binding.nameInput as EditText).setText("Legs")
        (edit.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(listOf("Legs"), db.getWorkoutDaysByPlan(plan.id).map { it.name })

        choose(2, screen.workoutDays.single())
        val days = db.getWorkoutDaysByPlan(plan.id)
        assertEquals(2, days.size)
        assertEquals(listOf(1, 1), days.map { db.getWorkoutExercises(it.id).size })

        // Copy to another plan: the sheet lists the other plans; one is ticked and the day copied there.
        choose(1, screen.workoutDays.first { it.id == day.id })
        val copy = screen.supportFragmentManager.fragments.filterIsInstance<TeldaVexDayDialog>().single()
        val plans = copy.requireView().findViewById<RecyclerView>(R.id.helper)
        plans.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        copy.requireView().findViewById<View>(R.id.store).findViewById<View>(R.id.card).performClick()
        idle()
        assertEquals(listOf("Legs" to 1), db.getWorkoutDaysByPlan(other.id).map { it.name to db.getWorkoutExercises(it.id).size })

        choose(3, db.getWorkoutDaysByPlan(plan.id).first { it.id == day.id })
        val confirm = screen.supportFragmentManager.findFragmentByTag("DELETE_DIALOG") as ConfirmDialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(days.map { it.id } - day.id, db.getWorkoutDaysByPlan(plan.id).map { it.id })
        assertEquals(1, screen.workoutDays.size)
    }

    // A drag of the last day to the top, as the drag-and-drop manager calls the days' adapter: the plan's days
    // are stored again in the new order, which the screen and the next read show.
    @Test
    fun draggingADayStoresTheNewOrder() {
        val db = DatabaseHelper(app)
        val plan = WorkoutPlan("", 0L, "Plan", "", -1)
        plan.id = db.saveWorkoutPlan(plan)
        for ((i, name) in listOf("A", "B", "C").withIndex())
            db.saveWorkoutDay(WorkoutDay("", plan.id, name, 0, -1L, i + 1L, 0, false, false, false, false, false, false, false))
        val screen = Robolectric.buildActivity(WorkoutDayListActivity::class.java,
            Intent(app, WorkoutDayListActivity::class.java).putExtra("planoTreino", plan)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("A", "B", "C"), screen.workoutDays.map { it.name })
        screen.adapter.onItemDragStarted(2)
        screen.adapter.onMoveItem(2, 0)
        screen.adapter.onItemDragFinished(2, 0, true)
        idle()
        assertEquals(listOf("C", "A", "B"), db.getWorkoutDaysByPlan(plan.id).map { it.name })
        assertEquals(listOf("C", "A", "B"), screen.workoutDays.map { it.name })
    }
}
