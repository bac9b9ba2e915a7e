/*
 * Covers the explore and "workout now" tabs: each test opens MainActivity on a tab through
 * AppHost, taps a view, then builds the next activity from the Intent the current one recorded.
 * openWorkoutFromTheExploreTab sets the premium flag and walks from the tab through a category to
 * a workout's details. The tests then tap the details CTA and check the database and the next
 * started Intent. openAccountPanel serves the two account tests. A Remote Config value set by one
 * test is cleared after each test.
 */
package com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseHelper
import app.discovery.MuscleDescriptionActivity
import app.discovery.MuscleGroupActivity
import app.discovery.SideBarFragment
import app.exercise.detail.WorkoutNowDialogFragment
import app.viewmodel.AppListViewModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.ExploreWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.CompCtaButtonDefault
import com.galdeVik.pedro.gymWorkoutPlan.feature.login.ui.activity.MainIntroLoginActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import start.assertShows
import start.tap
import start.tapCta
import training.TrainingFragment
import java.time.Duration

// Job 9: the explore tab's workout types and categories open a category's workouts, and a workout's details
// copy it to My workouts or start it now; the "workout now" tab.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class WorkoutDetailsTest {
    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Drops start_workout_by_explore, which premiumUserStartsAWorkoutOfACategoryNow sets, so it
     * does not reach the next test.
     */
    @After
    fun forgetRemoteValues() = FirebaseRemoteConfig.clearValuesForTest()

    /**
     * Runs main-looper tasks, including those posted with delays of up to three seconds.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /**
     * A returning user on the explore tab taps the first row of [list] (the workout types' carousel or the
     * categories' grid), then the category's workout [card]: its details screen, its exercises loaded.
     */
    private fun openWorkoutFromTheExploreTab(list: Int, card: Int, premium: Boolean): WorkoutDetailsActivity {
        // commit writes synchronously, so the flag is stored before any screen reads it.
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", premium).commit()
        val main = host.openMainTab(R.id.menu_item_plan)
        // Taps the first child of the list inside the fragment that frameTelas holds.
        tap(main.supportFragmentManager.findFragmentById(R.id.frameTelas)!!.requireView().findViewById<RecyclerView>(list).getChildAt(0))
        val category = Robolectric.buildActivity(WorkoutCategoryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val rows = category.findViewById<RecyclerView>(R.id.recyclerView)
        // Keeps only the rows that hold a category_card, so card counts cards and not rows. An
        // index past the last card throws.
        tap((0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.findViewById<View>(R.id.category_card) != null }[card].findViewById(R.id.category_card))
        val details = Robolectric.buildActivity(WorkoutDetailsActivity::class.java, shadowOf(category).nextStartedActivity).setup().get()
        // The sleeps give that thread real time, and each idle runs whatever it has posted back to
        // the main looper.
        repeat(10) { Thread.sleep(100); idle() } // the workout's exercises load on a thread of their own
        return details
    }

    @Test
    fun premiumUserCopiesAWorkoutOfAWorkoutTypeToMyWorkoutsUnderItsName() {
        val details = openWorkoutFromTheExploreTab(R.id.topRecycler, 1, premium = true)
        val name = details.findViewById<TextView>(R.id.caption2).text.toString()
        tapCta(details.findViewById(R.id.cta_button_2))
        idle()
        // single also checks that exactly one plan was saved by the tap.
        val plan = DatabaseHelper(app).getWorkoutPlans().single()
        assertTrue(name.isNotEmpty())
        assertEquals(name, plan.name)
        assertTrue(DatabaseHelper(app).getWorkoutDaysByPlan(plan.id).isNotEmpty())
        val next = shadowOf(details).nextStartedActivity
        assertEquals(WorkoutDayListActivity::class.java.name, next.component!!.className)
        // The day list receives the saved plan under the "planoTreino" extra.
        assertEquals(plan.id, (next.getSerializableExtra("planoTreino") as WorkoutPlan).id)
        assertTrue(details.isFinishing)
    }

    // With start_workout_by_explore the details button opens the "workout now" sheet: its first option lists the
    // workout's days, and a day goes to the workout assistant, stored with its exercises; nothing is copied.
    @Test
    fun premiumUserStartsAWorkoutOfACategoryNow() {
        // Set before the details screen opens, so the CTA opens the sheet instead of copying the
        // workout.
        FirebaseRemoteConfig.setValueForTest("start_workout_by_explore", true)
        val details = openWorkoutFromTheExploreTab(R.id.recyclerGrid, 0, premium = true)
        tapCta(details.findViewById(R.id.cta_button_2))
        idle()
        val sheet = details.supportFragmentManager.fragments.filterIsInstance<WorkoutNowDialogFragment>().single()
        val list = sheet.binding!!.recyclerView
        fun tapRow(position: Int) { tap(list.findViewHolderForAdapterPosition(position)!!.itemView); idle() }
        tapRow(0)
        // Taken before the second tap, while row 0 shows the first day, so its name can be matched
        // against the day sent on.
        val firstDay = list.findViewHolderForAdapterPosition(0)!!.itemView.allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
        // Row 0 now holds the first day, and tapping it starts the assistant.
        tapRow(0)
        val next = shadowOf(details).nextStartedActivity
        assertEquals(WorkoutAssistant1RMActivity::class.java.name, next.component!!.className)
        val day = next.getSerializableExtra("workoutDay") as ExploreWorkoutDay
        assertTrue(day.name in firstDay)
        // The exercises are stored under the id of the day the Intent carries.
        assertTrue(DatabaseHelper(app).getWorkoutExercisesByDay(day.id).isNotEmpty())
        // Starting a workout now leaves My workouts empty.
        assertTrue(DatabaseHelper(app).getWorkoutPlans().isEmpty())
    }

    @Test
    fun freeUserIsSentToTheOfferAndNothingIsSaved() {
        // With isPRO false, the CTA sends the user to the offer.
        val details = openWorkoutFromTheExploreTab(R.id.topRecycler, 0, premium = false)
        tapCta(details.findViewById(R.id.cta_button_2))
        idle()
        assertEquals(LandingPageActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        assertTrue(DatabaseHelper(app).getWorkoutPlans().isEmpty())
    }

    /** The explore tab's account button, under its word, tapped: the account panel's views (the tab's other header button is kept out of sight). */
    private fun openAccountPanel(main: MainActivity): List<TextView> {
        val tab = main.supportFragmentManager.findFragmentById(R.id.frameTelas)!!
        val account = tab.requireView().findViewById<CompCtaButtonDefault>(R.id.ctaSecond)
        // Laid out so the label and isShown checks have measured views to work on.
        host.layOut(account)
        assertFalse(tab.requireView().findViewById<View>(R.id.ctaFirst).isShown)
        assertEquals("My account", account.buttonBinding.label.text.toString())
        tapCta(account)
        idle()
        // The panel is a child fragment of the tab, found by its tag.
        val panel = tab.childFragmentManager.findFragmentByTag(SideBarFragment.SIDE_BAR_TAG)!!.requireView()
        host.layOut(panel)
        // Returns only the TextViews on screen, so hidden texts cannot satisfy the callers'
        // matches.
        return panel.allViews.filterIsInstance<TextView>().filter { it.isShown }.toList()
    }

    // A signed-in user's account panel shows the e-mail; a signed-out user's offers the sign-in the settings' account
    // row opens.
    @Test
    fun accountButtonOpensTheAccountPanel() {
        // The user is created before the tab opens, so the panel already shows the e-mail.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ana@example.com", "secret1")
        assertTrue(openAccountPanel(host.openMainTab(R.id.menu_item_plan)).any { it.text.toString() == "ana@example.com" })
    }

    @Test
    fun signedOutAccountPanelOpensTheSignIn() {
        val main = host.openMainTab(R.id.menu_item_plan)
        // single fails unless exactly one visible text reads "Sign in".
        host.tap(openAccountPanel(main).single { it.text.toString() == "Sign in" })
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MainIntroLoginActivity::class.java.name, opened.component!!.className)
        assertEquals("LOGIN_INSIDE_APP", opened.getStringExtra("LOGIN_STYLE"))
    }

    // Explore: a muscle group's "See all" lists the groups; a row opens the description of the group it names.
    @Test
    fun muscleGroupsSeeAllListsTheGroupsAndARowOpensItsGroup() {
        val main = host.openMainTab(R.id.menu_item_plan)
        val cards = main.supportFragmentManager.findFragmentById(R.id.frameTelas)!!.requireView().findViewById<RecyclerView>(R.id.recyclerMuscle)
        host.layOut(cards)
        host.tap(cards.getChildAt(0).findViewById(R.id.muscleCardSeeAll))
        val all = Robolectric.buildActivity(MuscleGroupActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The screen's content is a bare ListView, the first child of android.R.id.content.
        val rows = all.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        host.layOut(rows)
        assertEquals(5, rows.count)
        val row = rows.getChildAt(1) as TextView
        assertShows(row)
        // performItemClick calls the list's item listener as a tap on position 1 would.
        rows.performItemClick(row, 1, rows.getItemIdAtPosition(1))
        val description = Robolectric.buildActivity(MuscleDescriptionActivity::class.java, shadowOf(all).nextStartedActivity).setup().get()
        // The description's title must equal the text of the row that was clicked.
        assertEquals(row.text.toString(), description.findViewById<TextView>(R.id.muscleTitle).text.toString())
    }

    // The "workout now" tab's muscle group: a plan's card opens its details, "see all" the category of the group's plans.
    @Test
    fun workoutNowTabsMuscleGroupOpensAPlanAndAllItsPlans() {
        val main = host.openMainTab(R.id.menu_item_workout)
        val groups = main.supportFragmentManager.findFragmentById(R.id.frameTelas)!!.requireView().findViewById<RecyclerView>(R.id.trainingMuscleGroups)
        host.layOut(groups)
        val group = groups.getChildAt(0)
        // The first card of the first group's inner store_2 list, whose caption2 names the plan.
        val card = group.findViewById<RecyclerView>(R.id.store_2).getChildAt(0)
        val plan = card.findViewById<TextView>(R.id.caption2).text.toString()
        host.tap(card)
        val details = Robolectric.buildActivity(WorkoutDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The workout's exercises load on a thread of their own.
        host.awaitMain { details.findViewById<TextView>(R.id.caption2).text.toString() == plan }
        assertEquals(plan, details.findViewById<TextView>(R.id.caption2).text.toString())
        // helper_2 is the group's "see all", which opens the category of the group's plans.
        host.tap(group.findViewById(R.id.helper_2))
        val category = Robolectric.buildActivity(WorkoutCategoryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        host.layOut(category.window.decorView)
        // The category lists the same plan among its visible texts.
        assertTrue(category.findViewById<RecyclerView>(R.id.recyclerView).allViews.any { it is TextView && it.isShown && it.text.toString() == plan })
    }

    @Test
    fun workoutNowTabListsMuscleGroupsAndOpensAWorkoutTypesCategory() {
        val main = host.openMainTab(R.id.menu_item_workout)
        val tab = main.supportFragmentManager.findFragmentById(R.id.frameTelas)!!
        assertEquals(TrainingFragment::class.java, tab.javaClass)
        // Both lists must be filled before a banner can be tapped.
        assertTrue(tab.requireView().findViewById<ViewGroup>(R.id.trainingBanners).childCount > 0)
        assertTrue(tab.requireView().findViewById<ViewGroup>(R.id.trainingMuscleGroups).childCount > 0)
        // Takes the second banner, child 1.
        val banner = tab.requireView().findViewById<ViewGroup>(R.id.trainingBanners).getChildAt(1)
        host.tap(banner)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(WorkoutCategoryActivity::class.java.name, opened.component!!.className)
        // The category screen opens with its workouts.
        val category = Robolectric.buildActivity(WorkoutCategoryActivity::class.java, opened).setup().get()
        idle()
        host.layOut(category.window.decorView)
        // At least one category_card must be on screen after layout.
        assertTrue(category.findViewById<RecyclerView>(R.id.recyclerView).allViews.any { it.id == R.id.category_card && it.isShown })
    }
}
