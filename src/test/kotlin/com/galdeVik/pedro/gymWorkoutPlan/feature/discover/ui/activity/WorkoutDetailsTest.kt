package com.galdeVik.pedro.gymWorkoutPlan.feature.discover.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.db.DatabaseHelper
import app.discovery.DiscoveryFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import androidx.recyclerview.widget.RecyclerView
import app.exercise.detail.WorkoutNowDialogFragment
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.ExploreWorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import training.TrainingFragment
import java.time.Duration

// Job 9: the explore tab and a catalog workout's details, whose button copies it to My workouts or starts it now; the "workout now" tab.
@RunWith(RobolectricTestRunner::class)
class WorkoutDetailsTest {
    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun forgetRemoteValues() = FirebaseRemoteConfig.clearValuesForTest()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    // As the explore tab's workout cards open it (ScreenActionReference kind 7).
    private fun openDetails(id: Int): WorkoutDetailsActivity {
        val details = Robolectric.buildActivity(WorkoutDetailsActivity::class.java,
            Intent(app, WorkoutDetailsActivity::class.java).putExtra("idPlanoTreino", id)).setup().get()
        repeat(10) { Thread.sleep(100); idle() } // the workout's exercises load on a thread of their own
        details.findViewById<View>(R.id.cta_button_2).findViewById<View>(R.id.card).performClick()
        idle()
        return details
    }

    @Test
    fun premiumUserSavesACatalogWorkoutToMyWorkouts() {
        val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        prefs.edit().putInt("versao_antiga", 1).putBoolean("isPRO", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getBottomNavigationView().selectedItemId = R.id.menu_item_plan
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.frameTelas) is DiscoveryFragment)

        val details = openDetails(2)
        val plan = DatabaseHelper(app).getWorkoutPlans().single()
        assertEquals(2, plan.tag_app_workout)
        assertTrue(DatabaseHelper(app).getWorkoutDaysByPlan(plan.id).isNotEmpty())
        val next = shadowOf(details).nextStartedActivity
        assertEquals(WorkoutDayListActivity::class.java.name, next.component!!.className)
        assertTrue(details.isFinishing)
    }

    // With start_workout_by_explore the details button opens the "workout now" sheet: its first option lists the
    // workout's days, and a day goes to the workout assistant, stored with its exercises; nothing is copied.
    @Test
    fun premiumUserStartsACatalogWorkoutNow() {
        FirebaseRemoteConfig.setValueForTest("start_workout_by_explore", true)
        host.openAsReturningUser()
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putBoolean("isPRO", true).commit()
        val details = openDetails(2)
        val sheet = details.supportFragmentManager.fragments.filterIsInstance<WorkoutNowDialogFragment>().single()
        val list = sheet.binding!!.recyclerView
        fun tapRow(position: Int) { list.findViewHolderForAdapterPosition(position)!!.itemView.performClick(); idle() }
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
        val details = openDetails(2)
        assertEquals(LandingPageActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        assertTrue(DatabaseHelper(app).getWorkoutPlans().isEmpty())
    }

    @Test
    fun workoutNowTabListsWorkoutTypesAndMuscleGroups() {
        app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putInt("versao_antiga", 1).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.getBottomNavigationView().selectedItemId = R.id.menu_item_workout
        idle()
        val tab = main.supportFragmentManager.findFragmentById(R.id.frameTelas)!!
        assertEquals(TrainingFragment::class.java, tab.javaClass)
        assertTrue(tab.requireView().findViewById<ViewGroup>(R.id.trainingBanners).childCount > 0)
        assertTrue(tab.requireView().findViewById<ViewGroup>(R.id.trainingMuscleGroups).childCount > 0)
    }
}
