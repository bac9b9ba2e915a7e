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

// Job 9: the explore tab and a catalog workout's details, whose button copies it to My workouts; the "workout now" tab.
@RunWith(RobolectricTestRunner::class)
class WorkoutDetailsTest {
    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()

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
