package app.screens

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.db.DatabaseHelper
import app.teldavex.EditWorkoutPlanDialog
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import app.ui.dialogs.ConfirmDialogFragment
import app.workout.exercises.PlanViewHolder
import org.robolectric.shadows.ShadowPopupMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.time.Duration

// Job 7: My workouts, the second page of the main screen's workouts tab: create a plan; the free-tier plan limit.
@RunWith(RobolectricTestRunner::class)
class MyWorkoutsTest {
    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    private fun openMyWorkouts(): WorkoutDayListFragment = host.openWorkoutListPage(1).filterIsInstance<WorkoutDayListFragment>().single()

    private fun createPlan(fragment: WorkoutDayListFragment, name: String) {
        fragment.binding.newWorkoutButton.performClick()
        idle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<EditWorkoutPlanDialog>().last()
        dialog.binding.name.setText(name)
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun newWorkoutIsSavedAndListed() {
        val fragment = openMyWorkouts()
        createPlan(fragment, "Push day")
        assertEquals(listOf("Push day"), DatabaseHelper(app).getWorkoutPlans().map { it.name })
        assertEquals("Push day", fragment.workoutPlans.first()!!.name)
    }

    @Test
    fun freeUserAtThePlanLimitGetsTheOfferInsteadOfANewPlan() {
        val db = DatabaseHelper(app)
        repeat(3) { db.saveWorkoutPlan(WorkoutPlan("", 0L, "Plan $it", "", -1)) } // limit_workout_plan_key defaults to 3
        val fragment = openMyWorkouts()
        createPlan(fragment, "Fourth")
        assertEquals(LandingPageActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
        assertNull(db.getWorkoutPlans().find { it.name == "Fourth" })

        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
        createPlan(fragment, "Fourth")
        assertEquals(4, db.getWorkoutPlans().size)
    }

    // A plan row's menu (edit, duplicate, delete), each through the dialog or action it opens; duplicating is premium.
    @Test
    fun planMenuRenamesCopiesAndDeletesAPlan() {
        val db = DatabaseHelper(app)
        db.saveWorkoutPlan(WorkoutPlan("", 0L, "Push day", "", -1))
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
        val fragment = openMyWorkouts()
        fun chooseFromMenu(item: Int) {
            (fragment.binding.recyclerView.findViewHolderForAdapterPosition(0) as PlanViewHolder).menuButton.performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
            idle()
        }

        chooseFromMenu(0)
        val edit = fragment.childFragmentManager.fragments.filterIsInstance<EditWorkoutPlanDialog>().last()
        edit.binding.name.setText("Pull day")
        (edit.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Pull day"), db.getWorkoutPlans().map { it.name })
        assertEquals("Pull day", fragment.workoutPlans.first()!!.name)

        chooseFromMenu(1)
        assertEquals(2, db.getWorkoutPlans().size)

        chooseFromMenu(2)
        val confirm = fragment.childFragmentManager.findFragmentByTag("DELETE_DIALOG") as ConfirmDialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, db.getWorkoutPlans().size)
        assertEquals(2, fragment.workoutPlans.size) // the remaining plan and the list's closing entry
    }
}

