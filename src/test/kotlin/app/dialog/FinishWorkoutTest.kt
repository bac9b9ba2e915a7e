/*
 * Runs a workout to its end with AssistantRun. One set is logged and the statistics dialog is
 * checked and closed. The main button is then tapped until its label reads "Finish workout", and
 * the summary is saved with a note. Afterwards the test checks the stored day with its workout-day
 * id, name, note and exercise tags, and the workout day's last_workout stamp. It also checks that
 * the share screen starts, the activity finishes and no pending workout is left. Last, the history
 * page must list the day. The run is closed in finally, even on failure.
 */
package app.dialog

import android.content.Context
import android.os.Looper
import android.widget.EditText
import androidx.core.view.allViews
import androidx.viewpager2.widget.ViewPager2
import app.historic.ui.HistoricFragment
import app.workout.assistant2.WorkoutStatisticsDialog
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.PendingWorkout.PendingWorkoutDataBase
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.AssistantRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sample.imagem_editor_gym.ixvovik.ShareWorkoutActivity
import start.AppHost
import ui.statistics.WorkoutTabsFragment

// Job 14: the running workout's statistics, then its end through the assistant's main button: the summary
// saves the finished day with its note and exercises (shown in the history) and opens the share screen.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class FinishWorkoutTest {

    @get:Rule
    val host = AppHost()

    @Test
    fun theLastSetLeadsToTheSummaryThatSavesTheDay() {
        val run = AssistantRun(host)
        try {
            run.start()
            run.logSet(0, "12", "40")
            run.tap(run.cta)
            run.tap(run.activity.binding.statisticsButton as android.view.View)
            val stats = run.activity.supportFragmentManager.fragments.filterIsInstance<WorkoutStatisticsDialog>().single()
            assertEquals("20", stats.binding!!.summaryOne.text.toString()) // 1 of 5 sets
            run.tap(stats.requireView().findViewById(R.id.found_2))

            // Taps through the remaining sets and rests until the button's label changes. The tap
            // after the loop opens the summary fragment.
            while (run.text(run.activity.binding.ctaButton, R.id.label) != "Finish workout") run.tap(run.cta)
            run.tap(run.cta)
            val summary = run.activity.supportFragmentManager.fragments.filterIsInstance<FinishWorkoutFragment>().single()
            val view = summary.requireView()
            assertEquals(listOf("100", "2", "5"), listOf(R.id.found_17, R.id.found_24, R.id.finish_workout_fragment_13).map { run.text(view, it) })
            view.findViewById<EditText>(R.id.edit_text_8).setText("Felt strong")
            run.tap(view.findViewById<android.view.View>(R.id.save_button_3).findViewById(R.id.card))
            // single() fails unless exactly one finished day was stored by the save.
            val day = run.db.getBraraVikDays().single()
            assertEquals(listOf(run.day.id, "Day A", "Felt strong"), listOf(day.id_workout_day, day.name, day.note))
            // The finished day holds the exercises tagged 5 and 7, in that order.
            assertEquals(listOf(5, 7), run.db.getFinishedExercisesByWorkout(day.id).map { it.tag_app_exercise })
            // A last_workout above zero shows that the workout day was stamped when the workout
            // ended.
            assertTrue(run.db.getWorkoutDay(run.day.id)!!.last_workout > 0)
            assertEquals(ShareWorkoutActivity::class.java.name, shadowOf(run.activity).nextStartedActivity.component!!.className)
            assertTrue(run.activity.isFinishing)
            // Null means saving the summary cleared the pending workout, so there is nothing left
            // to resume.
            assertNull(PendingWorkoutDataBase.loadPendingWorkout(run.app))

            // The history tab lists the day.
            val history = host.openHistoryPage()
            // The list is laid out first so that its rows exist as views to search.
            host.layOut(history.binding.rvHistoric)
            assertTrue(history.binding.rvHistoric.allViews.any { it is android.widget.TextView && it.isShown && it.text.toString() == "Day A" })
        } finally {
            run.close()
        }
    }
}
