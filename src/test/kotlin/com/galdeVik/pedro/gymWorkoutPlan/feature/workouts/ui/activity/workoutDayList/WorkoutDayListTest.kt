/*
 * Tests a plan's day-list screen, reached the way a user reaches it: openDays opens the My
 * workouts page, taps the row whose name matches, and builds WorkoutDayListActivity from the
 * Intent that page started. Each test first stores plans and days through DatabaseHelper, then
 * acts through the screen's day menus, toolbar overflow, dialogs or raw touch events. Every test
 * checks the stored days against the database and, where the screen shows them, against its
 * workoutDays list as well. In the first test, the local choose finds a visible day row by its
 * name, opens its popup menu and picks an entry by index.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList

import android.content.Context
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.db.DatabaseHelper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.screens.WorkoutDayListFragment
import app.workout.exercises.PlanViewHolder
import app.workout.exercises.WorkoutDayViewHolder
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowPopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.teldavex.EditWorkoutDayDialog
import app.teldavex.EditWorkoutPlanDialog
import app.teldavex.TeldaVexDayDialog
import com.galdeVik.pedro.gymWorkoutPlan.R
import app.ui.dialogs.ConfirmDialogFragment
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
import start.tapCta
import java.time.Duration

// Job 7: a plan's days, opened from its row in My workouts: rename (in its place), duplicate and copy to another plan
// (premium), delete a day, each from the day's menu.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class WorkoutDayListTest {
    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The view's toString is the failure message, so a failing check names the view.
     */
    private fun shown(view: View) = assertTrue("$view", view.isShown && view.width > 0 && view.height > 0)

    @Test
    fun dayMenuRenamesInPlaceDuplicatesCopiesAndDeletesADay() {
        val db = DatabaseHelper(app)
        val plan = WorkoutPlan("", 0L, "Plan", "", -1)
        plan.id = db.saveWorkoutPlan(plan)
        // Each day's id is written back from its save, so later checks can compare ids.
        val days = listOf("Day A", "Day B").mapIndexed { i, name ->
            WorkoutDay("", plan.id, name, 1, -1L, i + 1L, 0, false, false, false, false, false, false, false).also { it.id = db.saveWorkoutDay(it) }
        }
        val day = days[0]
        // Only Day A gets an exercise, so a copy of it can be told apart by its exercise count.
        db.saveWorkoutExercise(WorkoutExercise("", day.id, "", 5, 60L, 0, "", 0, 0, ""))
        val other = WorkoutPlan("", 0L, "Other plan", "", -1)
        other.id = db.saveWorkoutPlan(other)
        // Duplicate and copy are premium entries, so the isPRO flag is set first; commit writes it
        // before the screen opens.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
        val screen = openDays("Plan")
        fun choose(item: Int, of: String) {
            val rows = screen.binding.recyclerList
            // Only the rows the RecyclerView has as children are searched, so the day must be on
            // screen.
            val row = (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) as WorkoutDayViewHolder }
                .first { it.nameText.text.toString() == of }
            shown(row.nameText)
            host.tap(row.menuButton!!)
            // Entries are picked by index: 0 edits, 1 copies to another plan, 2 duplicates and 3
            // deletes, as the calls below use them.
            val entry = ShadowPopupMenu.getLatestPopupMenu().menu.getItem(item)
            // A non-empty title shows that the index points at a real entry.
            assertTrue(entry.title!!.isNotEmpty())
            host.choose { it == entry }
            idle()
        }

        // Edit: the renamed day stays first.
        choose(0, "Day A")
        val edit = screen.supportFragmentManager.fragments.filterIsInstance<EditWorkoutDayDialog>().single()
        (edit.binding.nameInput as EditText).setText("Legs")
        // The day dialog's negative button is the one that keeps the new name.
        host.tap((edit.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        idle()
        assertEquals(listOf("Legs", "Day B"), db.getWorkoutDaysByPlan(plan.id).map { it.name })
        assertEquals(listOf("Legs", "Day B"), screen.workoutDays.map { it.name })

        choose(2, "Legs")
        val all = db.getWorkoutDaysByPlan(plan.id)
        // Legs has 1 exercise and Day B has 0; the duplicate is third and also has 1. The list is
        // kept for the delete check.
        assertEquals(listOf(1, 0, 1), all.map { db.getWorkoutExercises(it.id).size }) // the copy comes last, with the exercise

        // Copy to another plan: the sheet lists the other plans; one is ticked and the day copied there.
        choose(1, "Day B")
        val copy = screen.supportFragmentManager.fragments.filterIsInstance<TeldaVexDayDialog>().single()
        val plans = copy.requireView().findViewById<RecyclerView>(R.id.helper)
        // The helper list holds the other plans; the first row is the only one there, "Other
        // plan".
        host.tap(plans.findViewHolderForAdapterPosition(0)!!.itemView)
        tapCta(copy.requireView().findViewById(R.id.store))
        idle()
        assertEquals(listOf("Day B"), db.getWorkoutDaysByPlan(other.id).map { it.name })

        // Deleting the day deletes it here, not its copy.

        choose(3, "Day B")
        val confirm = screen.supportFragmentManager.findFragmentByTag("DELETE_DIALOG") as ConfirmDialogFragment
        host.tap((confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idle()
        // The three day ids minus Day B's leave Legs and its duplicate, in their stored order.
        assertEquals(all.map { it.id } - days[1].id, db.getWorkoutDaysByPlan(plan.id).map { it.id })
        assertEquals(listOf("Day B"), db.getWorkoutDaysByPlan(other.id).map { it.name })
        // After the delete, the screen lists the same two days.
        assertEquals(2, screen.workoutDays.size)
    }

    // The toolbar's menu: Edit plan renames the plan, which the header shows; Delete plan, once confirmed, deletes the
    // plan and its days and closes the screen.
    @Test
    fun toolbarMenuRenamesAndDeletesThePlan() {
        val db = DatabaseHelper(app)
        val plan = WorkoutPlan("", 0L, "Plan", "", -1)
        plan.id = db.saveWorkoutPlan(plan)
        db.saveWorkoutDay(WorkoutDay("", plan.id, "Day A", 0, -1L, 1L, 0, false, false, false, false, false, false, false))
        val screen = openDays("Plan")
        host.chooseFromOverflow(screen.binding.toolbarView as ViewGroup, "Edit plan")
        val edit = screen.supportFragmentManager.fragments.filterIsInstance<EditWorkoutPlanDialog>().single()
        edit.binding.name.setText("Legs plan")
        // Unlike the day dialog, the plan dialog saves on its positive button.
        host.tap((edit.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idle()
        assertEquals("Legs plan", db.getWorkoutPlan(plan.id)!!.name)
        assertEquals("Legs plan", (screen.binding.workoutPlanName as TextView).text.toString())

        host.chooseFromOverflow(screen.binding.toolbarView as ViewGroup, "Delete plan")
        val confirm = screen.supportFragmentManager.findFragmentByTag("DELETE_DIALOG") as ConfirmDialogFragment
        host.tap((confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idle()
        // With the plan's deletion confirmed, the plan row is gone.
        assertEquals(null, db.getWorkoutPlan(plan.id))
        // Its days are deleted with it.
        assertEquals(0, db.getWorkoutDaysByPlan(plan.id).size)
        assertTrue(screen.isFinishing)
    }

    // The last day is dragged by a finger above the first: the plan's days are stored again in the new order, which
    // the screen and the next read show.
    @Test
    fun draggingADayStoresTheNewOrder() {
        val db = DatabaseHelper(app)
        val plan = WorkoutPlan("", 0L, "Plan", "", -1)
        plan.id = db.saveWorkoutPlan(plan)
        for ((i, name) in listOf("A", "B", "C").withIndex())
            db.saveWorkoutDay(WorkoutDay("", plan.id, name, 0, -1L, i + 1L, 0, false, false, false, false, false, false, false))
        val screen = openDays("Plan")
        assertEquals(listOf("A", "B", "C"), screen.workoutDays.map { it.name })
        val rows = screen.binding.recyclerList as RecyclerView
        // Laying the list out creates the row views, which the position lookups and touch
        // coordinates need.
        host.layOut(rows)
        val from = rows.findViewHolderForAdapterPosition(2)!!.itemView
        val to = rows.findViewHolderForAdapterPosition(0)!!.itemView
        shown(from)
        fun at(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at(from)[0] + from.width / 2f
        val startY = at(from)[1] + from.height / 2f
        // The finger ends 2 px below the top of the first row, above that row's middle.
        val endY = at(to)[1] + 2f
        // Every event of the gesture shares this down time, as one gesture must.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) {
            // Events go through the window's decor view so they take the same path a real touch
            // takes to the list's touch handlers.
            screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // Frames come at their interval, as on a phone: while a finger drags, the drag manager runs each frame.
        ShadowChoreographer.setPaused(true)
        touch(MotionEvent.ACTION_DOWN, startY)
        // Thirty moves, each covering 1/30 of the distance between the two rows.
        for (step in 1..30) touch(MotionEvent.ACTION_MOVE, startY + (endY - startY) * step / 30)
        touch(MotionEvent.ACTION_UP, endY)
        idle()
        // C, dragged above A, is stored first and the others move down one place.
        assertEquals(listOf("C", "A", "B"), db.getWorkoutDaysByPlan(plan.id).map { it.name })
        assertEquals(listOf("C", "A", "B"), screen.workoutDays.map { it.name })
    }

    /** My workouts (the workout-list tab's second page), then the row of [plan]: its day list, from the Intent it sent. */
    private fun openDays(plan: String): WorkoutDayListActivity {
        // Page 1 of the workout-list tab holds the My workouts fragment.
        val myWorkouts = host.openWorkoutListPage(1).filterIsInstance<WorkoutDayListFragment>().single()
        val planRows = myWorkouts.binding.recyclerView
        // single fails if no plan row, or more than one, shows that name.
        host.tap((0 until planRows.childCount).map { planRows.getChildViewHolder(planRows.getChildAt(it)) as PlanViewHolder }
            .single { it.nameText.text.toString() == plan }.root)
        val screen = Robolectric.buildActivity(WorkoutDayListActivity::class.java,
            shadowOf(myWorkouts.requireActivity()).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the view model loads the plans after 500 ms
        return screen
    }
}
