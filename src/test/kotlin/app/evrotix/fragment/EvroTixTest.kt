package app.evrotix.fragment

import android.app.Activity
import android.os.Looper
import app.db.DatabaseHelper
import app.evrotix.adapter.CardAction
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPhase
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.LetsStartActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.OnboardingActivityModule
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import java.time.Duration

// Job 6: the personal plan (phases, weeks, days) on the first page of the main screen's workouts tab.
@RunWith(RobolectricTestRunner::class)
class EvroTixTest {
    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var plan: EvroTixPlan
    private lateinit var days: List<EvroTixDay>

    // A one-phase plan of two weeks with one day each, as the onboarding writes it.
    @Before
    fun seedPlan() {
        val db = DatabaseHelper(app)
        plan = EvroTixPlan(name = "My plan", startedDate = System.currentTimeMillis(), lastWorkoutDate = System.currentTimeMillis())
        db.saveEvroTixPlan(plan)
        val phase = EvroTixPhase(evroTixPlanId = plan.id, name = "Phase 1", period = "2 weeks")
        db.saveEvroTixPhase(phase)
        days = listOf("1", "2").map { week ->
            val day = WorkoutDay("", "", "Day $week", 0, -1L, 0L, 0, false, true, false, false, false, false, false)
            day.id = db.saveWorkoutDay(day)
            EvroTixDay(evroTixPhaseId = phase.id, workoutDayId = day.id, name = day.name, tagWeek = week, dayOfWeek = "1").also { db.saveEvroTixDay(it) }
        }
        plan.lastWorkoutId = days[0].id
        db.saveEvroTixPlan(plan)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    private fun openPlanPage(): EvroTixFragment = host.openWorkoutListPage(0).filterIsInstance<EvroTixFragment>().single()

    @Test
    fun planTabShowsThePlanAndStartsTheDaysWorkout() {
        val fragment = openPlanPage()
        assertEquals("My plan", fragment.viewModel.planData.value!!.name)
        fragment.viewModel.onCardActionClick(days[0], CardAction.PLAY_WORKOUT)
        idle()
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(WorkoutAssistant1RMActivity::class.java.name, started.component!!.className)
        assertEquals(days[0], started.getSerializableExtra("workoutDay"))
    }

    @Test
    fun advancingAWeekMovesTheNextWorkoutAndRestartGoesBack() {
        val viewModel = openPlanPage().viewModel
        val db = DatabaseHelper(app)
        viewModel.advanceWeek()
        assertEquals(days[1].id, db.getEvroTixPlan().lastWorkoutId)
        viewModel.restartPlan()
        assertEquals(days[0].id, db.getEvroTixPlan().lastWorkoutId)
    }

    // The phase summary's "new plan" (result 11): the lets-start step, then the onboarding for a new plan.
    @Test
    fun newPlanFromThePhaseSummaryOpensTheOnboardingForANewPlan() {
        val fragment = openPlanPage()
        val screen = shadowOf(fragment.requireActivity())
        fragment.onActivityResult(fragment.letsStartRequestCode, 11, null)
        assertEquals(LetsStartActivity::class.java.name, screen.nextStartedActivity.component!!.className)
        fragment.onActivityResult(fragment.wizardRequestCode, Activity.RESULT_OK, null)
        val onboarding = screen.nextStartedActivity
        assertEquals(OnboardingActivityModule::class.java.name, onboarding.component!!.className)
        assertEquals(true, onboarding.getBooleanExtra("NEW_WORKOUT_PLAN", false))
    }
}

