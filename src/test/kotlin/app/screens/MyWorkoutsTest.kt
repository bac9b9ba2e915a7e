/*
 * Drives the My workouts page as a user would: it opens the page through AppHost, taps buttons and
 * menu rows, and types into EditWorkoutPlanDialog. Each step is checked against both the rows on
 * screen and what DatabaseHelper returns. createPlan and planRow hold the shared steps: a dialog
 * is looked up only after a tap and an idle, and rows are matched by their shown name. The premium
 * flag sits in the preferences file named after the package, and remote values are cleared after
 * each test.
 */
package app.screens

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.db.DatabaseHelper
import app.teldavex.EditWorkoutPlanDialog
import app.ui.dialogs.ConfirmDialogFragment
import app.workout.exercises.PlanViewHolder
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.shadows.ShadowToast
import com.galdeVik.pedro.gymWorkoutPlan.R
import start.AppHost
import java.time.Duration

// Job 7: My workouts, the second page of the main screen's workouts tab: plans made from the empty state and listed at
// once, a plan row opening its days; the free-tier plan limit; a plan's menu.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class MyWorkoutsTest {
    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Without this, remote values set by one test would still hold in the next.
     */
    @After
    fun forgetRemoteValues() = FirebaseRemoteConfig.clearValuesForTest()

    /**
     * Runs the main looper's tasks, including those posted up to three seconds ahead, so delayed
     * work lands before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /**
     * Page index 1 of the workouts list; single fails if that page holds no WorkoutDayListFragment
     * or more than one.
     */
    private fun openMyWorkouts(): WorkoutDayListFragment = host.openWorkoutListPage(1).filterIsInstance<WorkoutDayListFragment>().single()

    private fun shown(view: View) = assertTrue("$view", view.isShown && view.width > 0 && view.height > 0)

    /** Types [text] into the dialog's field [id] as a user does: the field shows, takes the focus and edits its text. */
    private fun type(dialog: EditWorkoutPlanDialog, id: Int, text: String) {
        val field = dialog.dialog!!.findViewById<TextView>(id)
        shown(field)
        // The field must be a text editor and must take the focus, as it would under a user's tap,
        // before its text is set.
        assertTrue(field.onCheckIsTextEditor() && field.requestFocus())
        field.setText(text)
    }

    private fun createPlan(fragment: WorkoutDayListFragment, button: View, name: String) {
        host.tap(button)
        idle()
        // The dialog opened by the tap is taken as the last EditWorkoutPlanDialog among the page's
        // child fragments.
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<EditWorkoutPlanDialog>().last()
        type(dialog, R.id.name, name)
        host.tap((dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idle()
    }

    private fun planRow(fragment: WorkoutDayListFragment, name: String): PlanViewHolder {
        val list = fragment.binding.recyclerView
        // Only attached rows are searched. Every child is cast to PlanViewHolder, so another view
        // type in the list throws, and first throws when no row shows the name.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as PlanViewHolder }
            .first { it.nameText.text.toString() == name }.also { shown(it.nameText) }
    }

    @Test
    fun plansMadeFromTheEmptyStateAreListedAtOnceAndOpenTheirDays() {
        val db = DatabaseHelper(app)
        val fragment = openMyWorkouts()
        shown(fragment.binding.emptyLayout)
        createPlan(fragment, fragment.binding.newWorkoutButton, "") // no name: nothing is saved, and the user is told
        assertEquals(0, db.getWorkoutPlans().size)
        assertEquals(app.getString(R.string.enter_a_name_for_the_workout), ShadowToast.getTextOfLatestToast())
        // The first plan comes from the empty state's button. Once a plan exists the list shows
        // and the empty layout is GONE, so the second plan is made with createButton.
        createPlan(fragment, fragment.binding.newWorkoutButton, "Push")
        shown(fragment.binding.recyclerView)
        assertEquals(View.GONE, fragment.binding.emptyLayout.visibility)
        createPlan(fragment, fragment.binding.createButton, "Pull")
        assertEquals(setOf("Push", "Pull"), db.getWorkoutPlans().map { it.name }.toSet())

        host.tap(planRow(fragment, "Push").root)
        // The row tap starts WorkoutDayListActivity, with the tapped plan passed in the
        // serializable extra planoTreino.
        val opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(WorkoutDayListActivity::class.java.name, opened.component!!.className)
        assertEquals("Push", (opened.getSerializableExtra("planoTreino") as WorkoutPlan).name)
    }

    @Test
    fun freeUserAtThePlanLimitGetsTheOfferInsteadOfANewPlan() {
        val db = DatabaseHelper(app)
        repeat(3) { db.saveWorkoutPlan(WorkoutPlan("", 0L, "Plan $it", "", -1)) } // limit_workout_plan_key defaults to 3
        val fragment = openMyWorkouts()
        createPlan(fragment, fragment.binding.createButton, "Fourth")
        // A free user's fourth plan starts LandingPageActivity instead, and no plan named Fourth
        // is saved.
        assertEquals(LandingPageActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
        assertNull(db.getWorkoutPlans().find { it.name == "Fourth" })

        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
        // With isPRO set, the same path saves the plan, which makes four.
        createPlan(fragment, fragment.binding.createButton, "Fourth")
        assertEquals(4, db.getWorkoutPlans().size)
    }

    // Job 36: with Remote Config's banner flag for the page on, the ad's no-fill hides the banner's place; the page stays.
    @Test
    fun bannerWithNoAdIsHiddenAndThePageStays() {
        FirebaseRemoteConfig.setValueForTest("DIA_TREINO_KEY", true)
        val fragment = openMyWorkouts()
        idle()
        assertEquals(View.GONE, fragment.binding.adContainer.visibility)
        shown(fragment.binding.emptyLayout)
    }

    // A plan row's menu (edit, duplicate, delete), each through the dialog or action it opens; duplicating is premium.
    @Test
    fun planMenuRenamesCopiesAndDeletesAPlan() {
        val db = DatabaseHelper(app)
        db.saveWorkoutPlan(WorkoutPlan("", 0L, "Push day", "", -1))
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
        val fragment = openMyWorkouts()
        // The row's menu button, then the menu's row that shows the item's title.
        fun chooseFromMenu(plan: String, item: Int) {
            host.tap(planRow(fragment, plan).menuButton)
            val title = ShadowPopupMenu.getLatestPopupMenu().menu.findItem(item).title
            host.choose { it.title == title }
            idle()
        }
        // Collects the names of plan rows that show a non-blank name; as? skips holders of other
        // types.
        fun shownPlans() = fragment.binding.recyclerView.let { list -> (0 until list.childCount)
            .mapNotNull { (list.getChildViewHolder(list.getChildAt(it)) as? PlanViewHolder)?.nameText?.takeIf { t -> t.isShown && t.text.isNotBlank() }?.text?.toString() } }

        // Item 0 opens the edit dialog. Both the name and the details are replaced, and the same
        // single plan is updated rather than a new one added.
        chooseFromMenu("Push day", 0)
        val edit = fragment.childFragmentManager.fragments.filterIsInstance<EditWorkoutPlanDialog>().last()
        type(edit, R.id.name, "Pull day")
        type(edit, R.id.details, "Rows and curls")
        host.tap((edit.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idle()
        assertEquals(listOf("Pull day" to "Rows and curls"), db.getWorkoutPlans().map { it.name to it.details })
        assertEquals(listOf("Pull day"), shownPlans())

        // Item 1 duplicates the plan; the premium flag set above lets it run, which gives two
        // plans.
        chooseFromMenu("Pull day", 1)
        assertEquals(2, db.getWorkoutPlans().size)

        chooseFromMenu("Pull day", 2)
        // Item 2 asks first: the confirm dialog is found by its DELETE_DIALOG tag, and the delete
        // happens only through its positive button.
        val confirm = fragment.childFragmentManager.findFragmentByTag("DELETE_DIALOG") as ConfirmDialogFragment
        host.tap((confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idle()
        assertEquals(1, db.getWorkoutPlans().size)
        // The list is laid out again so the removed row is gone before the shown rows are counted.
        host.layOut(fragment.binding.recyclerView)
        assertEquals(1, shownPlans().size)
    }
}
