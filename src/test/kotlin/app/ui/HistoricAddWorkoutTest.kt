package app.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import com.galdeVik.pedro.gymWorkoutPlan.sales.ui.LandingPage2.LandingPageActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.base.ActivityDefault.DefaultActivity
import com.google.android.material.card.MaterialCardView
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
import start.AppHost

// Job 21: a past workout is logged by hand from a plan's day (DefaultActivity, openFragment 20); with the
// remote lock on, a free user is sent to the landing page and nothing is written.
@RunWith(RobolectricTestRunner::class)
class HistoricAddWorkoutTest {
    @get:Rule val host = AppHost()

    @After fun clear() = FirebaseRemoteConfig.clearValuesForTest()

    @Test
    fun pastWorkoutIsLockedForFreeUsersAndSavedForPro() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        prefs.edit().putInt("versao_antiga", 1).commit()
        FirebaseRemoteConfig.setValueForTest("add_workout_day_history_lock_key", true)
        val db = DatabaseHelper(app)
        val planId = db.saveWorkoutPlan(WorkoutPlan(name = "My plan"))
        val dayId = db.saveWorkoutDay(WorkoutDay("", planId, "Chest", 1, 0, 0, 0, false, false, false, false, false, false, false))
        db.saveWorkoutExercise(WorkoutExercise(id_workout_day = dayId, tag_app_exercise = 0, list_series = "[]"))

        val screen = Robolectric.buildActivity(DefaultActivity::class.java,
            Intent(app, DefaultActivity::class.java).putExtra("openFragment", 20)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.supportFragmentManager.findFragmentById(R.id.flContent)!!.requireView()
            .allViews.filterIsInstance<RecyclerView>().first()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = screen.supportFragmentManager.findFragmentById(R.id.flContent) as AddWorkoutDetailsFragment
        val save = details.requireView().findViewById<View>(2131362488).allViews.filterIsInstance<MaterialCardView>().first()

        save.performClick()
        assertEquals(LandingPageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(0, db.getBraraVikDays().size)

        prefs.edit().putBoolean("isPRO", true).commit()
        save.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val saved = db.getBraraVikDays().single()
        assertEquals("Chest", saved.name)
        assertEquals(1, db.getListFinishedExerciseByBraraVikId(saved.id).size)
        assertTrue(screen.isFinishing)
    }
}
