package app.dialog

import android.view.View
import app.db.DatabaseHelper
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.AssistantRun
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.PendingWorkout.PendingWorkoutDataBase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity
import start.AppHost

// Job 14: the finish summary of a running workout saves the finished day and its exercises, then opens the share screen.
@RunWith(RobolectricTestRunner::class)
class FinishWorkoutTest {

    @get:Rule
    val host = AppHost()

    private lateinit var run: AssistantRun

    @After
    fun end() { if (::run.isInitialized) run.close() }

    @Test
    fun finishingSavesTheDayAndOpensTheShare() {
        run = AssistantRun()
        repeat(3) { run.activity.binding.buttonThree.performClick(); run.idle() }

        run.activity.finishWorkout(); run.idle()
        val summary = run.activity.supportFragmentManager.fragments.filterIsInstance<FinishWorkoutFragment>().single()
        (summary.binding.summaryCard as View).findViewById<View>(R.id.card).performClick(); run.idle()

        val db = DatabaseHelper(run.app)
        val day = db.getBraraVikDays().single()
        assertEquals(listOf("d1", "p1", "Day A"), listOf(day.id_workout_day, day.id_workout_plan, day.name))
        assertEquals(42, db.getFinishedExercisesByWorkout(day.id).single().tag_app_exercise)
        assertTrue(db.getWorkoutDay("d1")!!.last_workout > 0)
        assertEquals(ShareWorkoutActivity::class.java.name, shadowOf(run.activity).nextStartedActivity.component!!.className)
        assertTrue(run.activity.isFinishing)
        assertNull(PendingWorkoutDataBase.loadPendingWorkout(run.app))
    }
}
