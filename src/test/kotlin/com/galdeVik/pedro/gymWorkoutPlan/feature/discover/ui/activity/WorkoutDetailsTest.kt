package com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseHelper
import app.exercise.detail.WorkoutNowDialogFragment
import app.viewmodel.AppListViewModel
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.ExploreWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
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

    @After
    fun forgetRemoteValues() = FirebaseRemoteConfig.clearValuesForTest()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /**
     * A returning user on the explore tab taps the first row of [list] (the workout types' carousel or the
     * categories' grid), then the category's workout [card]: its details screen, its exercises loaded.
     */
    private fun openWorkoutFromTheExploreTab(list: Int, card: Int, premium: Boolean): WorkoutDetailsActivity {
        host.openAsReturningUser()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", premium).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getBottomNavigationView().selectedItemId = R.id.menu_item_plan
        idle()
        tap(main.supportFragmentManager.findFragmentById(R.id.frameTelas)!!.requireView().findViewById<RecyclerView>(list).getChildAt(0))
        val category = Robolectric.buildActivity(WorkoutCategoryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val rows = category.findViewById<RecyclerView>(R.id.recyclerView)
        tap((0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.findViewById<View>(R.id.category_card) != null }[card].findViewById(R.id.category_card))
        val details = Robolectric.buildActivity(WorkoutDetailsActivity::class.java, shadowOf(category).nextStartedActivity).setup().get()
        repeat(10) { Thread.sleep(100); idle() } // the workout's exercises load on a thread of their own
        return details
    }

    @Test
    fun premiumUserCopiesAWorkoutOfAWorkoutTypeToMyWorkoutsUnderItsName() {
        val details = openWorkoutFromTheExploreTab(R.id.topRecycler, 1, premium = true)
        val name = details.findViewById<TextView>(R.id.caption2).text.toString()
        tapCta(details.findViewById(R.id.cta_button_2))
        idle()
        val plan = DatabaseHelper(app).getWorkoutPlans().single()
        assertTrue(name.isNotEmpty())
        assertEquals(name, plan.name)
        assertTrue(DatabaseHelper(app).getWorkoutDaysByPlan(plan.id).isNotEmpty())
        val next = shadowOf(details).nextStartedActivity
        assertEquals(WorkoutDayListActivity::class.java.name, next.component!!.className)
        assertEquals(plan.id, (next.getSerializableExtra("planoTreino") as WorkoutPlan).id)
        assertTrue(details.isFinishing)
    }

    // With start_workout_by_explore the details button opens the "workout now" sheet: its first option lists the
    // workout's days, and a day goes to the workout assistant, stored with its exercises; nothing is copied.
    @Test
    fun premiumUserStartsAWorkoutOfACategoryNow() {
        FirebaseRemoteConfig.setValueForTest("start_workout_by_explore", true)
        val details = openWorkoutFromTheExploreTab(R.id.recyclerGrid, 0, premium = true)
        tapCta(details.findViewById(R.id.cta_button_2))
        idle()
        val sheet = details.supportFragmentManager.fragments.filterIsInstance<WorkoutNowDialogFragment>().single()
        val list = sheet.binding!!.recyclerView
        fun tapRow(position: Int) { tap(list.findViewHolderForAdapterPosition(position)!!.itemView); idle() }
        tapRow(0)
        val firstDay = (list.adapter as app.ui.adapters.MultiViewAdapter).items.first() as training.model.WorkoutNowModel
        tapRow(0)
        val next = shadowOf(details).nextStartedActivity
        assertEquals(WorkoutAssistant1RMActivity::class.java.name, next.component!!.className)
        val day = next.getSerializableExtra("workoutDay") as ExploreWorkoutDay
        assertEquals(firstDay.exploreWorkoutDay!!.name, day.name)
        assertTrue(DatabaseHelper(app).getWorkoutExercisesByDay(day.id).isNotEmpty())
        assertTrue(DatabaseHelper(app).getWorkoutPlans().isEmpty())
    }

    @Test
    fun freeUserIsSentToTheOfferAndNothingIsSaved() {
        val details = openWorkoutFromTheExploreTab(R.id.topRecycler, 0, premium = false)
        tapCta(details.findViewById(R.id.cta_button_2))
        idle()
        assertEquals(LandingPageActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        assertTrue(DatabaseHelper(app).getWorkoutPlans().isEmpty())
    }

    @Test
    fun workoutNowTabListsMuscleGroupsAndOpensAWorkoutTypesCategory() {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getBottomNavigationView().selectedItemId = R.id.menu_item_workout
        idle()
        val tab = main.supportFragmentManager.findFragmentById(R.id.frameTelas)!!
        assertEquals(TrainingFragment::class.java, tab.javaClass)
        assertTrue(tab.requireView().findViewById<ViewGroup>(R.id.trainingBanners).childCount > 0)
        assertTrue(tab.requireView().findViewById<ViewGroup>(R.id.trainingMuscleGroups).childCount > 0)
        tap(tab.requireView().findViewById<ViewGroup>(R.id.trainingBanners).getChildAt(1))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(WorkoutCategoryActivity::class.java.name, opened.component!!.className)
        val types = ViewModelProvider(main)[AppListViewModel::class.java].banners.value!!
        assertEquals(types[1].idCategory, opened.getIntExtra("idCategoria", -1))
    }
}
