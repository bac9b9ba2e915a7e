package app.evrotix.fragment

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import app.db.DatabaseHelper
import app.evrotix.adapter.PlaceholderViewHolder
import app.evrotix.adapter.ResumeStageViewHolder
import app.evrotix.adapter.ResumeWeekViewHolder
import app.evrotix.adapter.WeekStatusViewHolder
import app.evrotix.adapter.WorkoutViewHolder
import app.phase.WorkoutCardBinding
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPhase
import app.editor.ChangeRoutineFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.ui.activity.PlannerResumeActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.CreateCustomPlanActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.LetsStartActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.OnboardingActivityModule
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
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
import java.time.Duration

// Job 6: the personal plan the generator wrote, on the first page of the main screen's workouts tab: its week and day
// cards with their counts, the day's workout, the card's options (continue from here, the change-routine sheet), the
// header's menu (restart, new plan) and settings icon, and the finished week, phase and plan cards.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class EvroTixTest {
    @get:Rule
    val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun shown(view: View) = assertTrue(view.isShown && view.width > 0 && view.height > 0)

    /** Taps the item of the popup menu that shows [title]. */
    private fun choose(title: String) {
        host.choose { it.title == title }
        idle()
    }

    /** The week row at [position] of the plan page's list (0 is the phase's header). */
    private fun week(fragment: EvroTixFragment, position: Int) =
        (fragment.binding!!.primaryList.findViewHolderForAdapterPosition(position) as WeekStatusViewHolder).binding.binding

    /**
     * The plan the generator writes for a returning user's questionnaire answers (stored as OnboardingTest's taps store
     * them): the page's menu "New plan", the lets-start step, the questionnaire, then the loading screen that runs the
     * generator, each from the Intent the page sent. The plan page is then opened afresh from the launcher.
     */
    private fun openGeneratedPlan(): EvroTixFragment {
        val db = DatabaseHelper(app)
        db.saveUserProfile(db.getUserProfile().apply {
            workoutExperience = "MEDIUM"; workoutGoal = "BUILD_MUSCLE"; workoutPlace = "COMPLETE_GYM"; targetMuscle = "CHEST"
            mapWorkoutWeekTime = hashMapOf("MONDAY" to 27_000_000L, "WEDNESDAY" to 27_000_000L, "FRIDAY" to 27_000_000L)
        })
        app.getSharedPreferences(app.packageName, 0).edit().putBoolean("isPRO", true).commit()
        val empty = host.openWorkoutListPage(0).filterIsInstance<EvroTixFragment>().single()
        val screen = shadowOf(empty.requireActivity())
        host.tap(empty.binding!!.leftIcon)
        choose("New plan")
        val letsStart = screen.nextStartedActivity
        assertEquals(LetsStartActivity::class.java.name, letsStart.component!!.className)
        screen.receiveResult(letsStart, Activity.RESULT_OK, null)
        val questionnaire = screen.nextStartedActivity
        assertEquals(OnboardingActivityModule::class.java.name, questionnaire.component!!.className)
        assertTrue(questionnaire.getBooleanExtra("NEW_WORKOUT_PLAN", false))
        screen.receiveResult(questionnaire, Activity.RESULT_OK, null)
        val loading = Robolectric.buildActivity(CreateCustomPlanActivity::class.java, screen.nextStartedActivity).setup().get()
        var waited = 0
        while (!loading.isFinishing && waited++ < 100) {
            Thread.sleep(50)
            idle()
        }
        return host.openWorkoutListPage(0).filterIsInstance<EvroTixFragment>().single()
    }

    /** The current day's card, the first of week [week]'s cards. */
    private fun currentCard(fragment: EvroTixFragment, week: Int) =
        (week(fragment, week).mRecycler.findViewHolderForAdapterPosition(0) as PlaceholderViewHolder).binding as WorkoutCardBinding

    /** Taps the closed week [week]'s title (the row's overlay takes the tap): the week opens. */
    private fun openWeek(fragment: EvroTixFragment, week: Int) {
        assertFalse(week(fragment, week).mExpandableLayout.isExpanded)
        start.assertShows(week(fragment, week).mSubtitle.parent as View)
        shown(week(fragment, week).mDivider)
        week(fragment, week).mDivider.performClick()
        idle()
        assertTrue(week(fragment, week).mExpandableLayout.isExpanded)
        host.layOut(fragment.requireView())
    }

    /** After a redraw (a header was tapped before), week [week], which holds the current day, is open again. */
    private fun assertCurrentWeekOpen(fragment: EvroTixFragment, week: Int) {
        host.layOut(fragment.requireView())
        assertTrue(week(fragment, week).mExpandableLayout.isExpanded)
    }

    /** What a day card says of the day's exercises, as counted in the database. */
    private fun exerciseCount(workoutDayId: String): String = DatabaseHelper(app).getWorkoutExercisesByDay(workoutDayId).size
        .let { app.resources.getQuantityString(com.galdeVik.pedro.gymWorkoutPlan.R.plurals.exercise_count_text, it, it) }

    @Test
    fun generatedPlanOpensOnItsCurrentDayWithItsCountsAndItsMenusChangeTheRoutineAndRestartIt() {
        val page = openGeneratedPlan()
        val db = DatabaseHelper(app)
        val screen = shadowOf(page.requireActivity())
        val header = page.binding!!
        // The phase strip shows under the first phase its length in weeks.
        host.layOut(page.requireView())
        val phase = (header.secondaryList.findViewHolderForAdapterPosition(0) as app.evrotix.adapter.PhaseViewHolder).binding.subtitleText
        shown(phase)
        assertEquals("${db.getEvroTixPhasesByPlan(db.getEvroTixPlan().id).minBy { it.phasePosition }.period} weeks", phase.text.toString())
        // Week 1 is open on the current day's card: its name and its count of exercises.
        val weekTitle = week(page, 1).mSubtitle
        shown(weekTitle)
        assertTrue(weekTitle.text.contains("1"))
        val current = db.getEvroTixDays().single { it.id == db.getEvroTixPlan().lastWorkoutId }
        val card = currentCard(page, 1)
        shown(card.text_three)
        assertEquals(current.name, card.text_three.text.toString())
        assertTrue(db.getWorkoutExercisesByDay(current.workoutDayId).size > 0)
        assertEquals(exerciseCount(current.workoutDayId), card.text_two.text.toString())
        // Its play image starts the day's workout in the assistant.
        host.tap(card.preview_image)
        val started = screen.nextStartedActivity
        assertEquals(WorkoutAssistant1RMActivity::class.java.name, started.component!!.className)
        assertEquals(current.id, (started.getSerializableExtra("workoutDay") as EvroTixDay).id)

        // Week 2 is closed; a tap on its title opens it, and its day cards show their counts.
        openWeek(page, 2)
        val next = week(page, 2).mRecycler.findViewHolderForAdapterPosition(0) as WorkoutViewHolder
        val nextDay = db.getEvroTixDays().single { it.tagWeek == "2" && it.evroTixPhaseId == current.evroTixPhaseId && it.name == next.binding.summaryTitleView.text.toString() }
        assertEquals(exerciseCount(nextDay.workoutDayId), next.binding.exerciseCountView.text.toString())

        // Its long tap opens its options (premium): "Continue from here" shows the change-routine sheet, whose
        // confirm makes that day the plan's current one.
        shown(next.binding.cardView)
        next.binding.cardView.performLongClick()
        idle()
        choose("Continue from here")
        val sheet = page.parentFragmentManager.fragments.filterIsInstance<ChangeRoutineFragment>().single()
        host.layOut(sheet.requireView())
        assertEquals("Phase 1, week 2", (sheet.binding as app.phase.DayEditBindingImpl).endWeekText.text.toString())
        start.tapCta(sheet.binding!!.ctaButton)
        idle()
        assertEquals(nextDay.id, db.getEvroTixPlan().lastWorkoutId)
        assertCurrentWeekOpen(page, 2)
        assertEquals(nextDay.name, currentCard(page, 2).text_three.text.toString())

        // The header's menu restarts the plan at week 1's first day of the week; its other icon opens the settings.
        host.tap(header.leftIcon)
        choose("Restart plan")
        val weekDays = listOf("SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY")
        val first = db.getEvroTixDaysByPhase(current.evroTixPhaseId).filter { it.tagWeek == "1" }.minBy { weekDays.indexOf(it.dayOfWeek) }
        assertEquals(first.id, db.getEvroTixPlan().lastWorkoutId)
        assertCurrentWeekOpen(page, 1)
        assertEquals(first.name, currentCard(page, 1).text_three.text.toString())
        // With week 1 open and the page scrolled to its end, the last week's title lies above the floating bottom
        // navigation, and a tap on it opens that week.
        val last = header.primaryList.adapter!!.itemCount - 1
        page.requireView().scrollTo(0, page.requireView().height * 10)
        host.layOut(page.requireView())
        val title = Rect().also { assertTrue(week(page, last).mDivider.getGlobalVisibleRect(it)) }
        val nav = Rect().also { assertTrue(page.requireActivity().findViewById<View>(R.id.bottom_navigation).getGlobalVisibleRect(it)) }
        assertFalse("$title under $nav", Rect.intersects(title, nav))
        openWeek(page, last)
        host.tap(header.rightIcon)
        assertEquals(MoreSettingsActivity::class.java.name, screen.nextStartedActivity.component!!.className)
    }

    // A finished week's card moves on to the next week; the phase's card, once its last week is done, moves on to the
    // next phase and shows its sheet; once every day of the plan is done, the last phase's card opens the plan's summary
    // on a freshly opened page. Days count as done where a finished workout leaves them (FinishWorkoutTest finishes one).
    @Test
    fun finishedWeekPhaseAndPlanCardsMoveOnAndEndThePlan() {
        openGeneratedPlan()
        val db = DatabaseHelper(app)
        val phases = db.getEvroTixPhasesByPlan(db.getEvroTixPlan().id).sortedBy { it.phasePosition }
        val weekDays = listOf("SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY")
        fun days(phase: EvroTixPhase, week: String? = null) = db.getEvroTixDaysByPhase(phase.id).filter { week == null || it.tagWeek == week }
        fun firstDay(phase: EvroTixPhase, week: String) = days(phase, week).minBy { weekDays.indexOf(it.dayOfWeek) }
        fun lastWeek(phase: EvroTixPhase) = days(phase).maxOf { it.tagWeek.toInt() }
        /** The [done] days finished, with the plan on [at]: the app opened afresh from the launcher, on the plan page it opens at. */
        fun finished(done: List<EvroTixDay>, at: EvroTixDay): EvroTixFragment {
            done.forEach { db.saveEvroTixDay(it.apply { workoutStatus = "COMPLETED" }) }
            db.saveEvroTixPlan(db.getEvroTixPlan().apply { lastWorkoutId = at.id })
            val main = host.openMain()
            return main.supportFragmentManager.findFragmentById(com.galdeVik.pedro.gymWorkoutPlan.R.id.frameTelas)!!
                .childFragmentManager.fragments.filterIsInstance<EvroTixFragment>().single().also { host.layOut(it.requireView()) }
        }
        fun lastCard(fragment: EvroTixFragment, week: Int) = week(fragment, week).mRecycler.let { it.findViewHolderForAdapterPosition(it.adapter!!.itemCount - 1) }

        var page = finished(days(phases[0], "1"), firstDay(phases[0], "1"))
        val weekDone = lastCard(page, 1) as ResumeWeekViewHolder
        shown(weekDone.binding.firstText)
        host.tap(weekDone.binding.firstCard)
        assertEquals(firstDay(phases[0], "2").id, db.getEvroTixPlan().lastWorkoutId)

        page = finished(days(phases[0]), firstDay(phases[0], "${lastWeek(phases[0])}"))
        val phaseDone = lastCard(page, lastWeek(phases[0])) as ResumeStageViewHolder
        shown(phaseDone.binding.mTitleView)
        host.tap(phaseDone.binding.mRootCard)
        assertEquals(firstDay(phases[1], "1").id, db.getEvroTixPlan().lastWorkoutId)
        val sheet = page.parentFragmentManager.fragments.filterIsInstance<app.editor.NextStageInfoFragment>().single()
        host.tap(sheet.requireView().findViewById(com.galdeVik.pedro.gymWorkoutPlan.R.id.close_button_2))
        assertTrue(page.parentFragmentManager.fragments.none { it is app.editor.NextStageInfoFragment })

        page = finished(db.getEvroTixDays(), firstDay(phases.last(), "${lastWeek(phases.last())}"))
        val planDone = lastCard(page, lastWeek(phases.last())) as ResumeStageViewHolder
        shown(planDone.binding.mTitleView)
        host.tap(planDone.binding.mRootCard)
        val summaryIntent = shadowOf(page.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(PlannerResumeActivity::class.java.name, summaryIntent.component!!.className)
        // The summary counts the plan's weeks (every one done); its "Restart plan" answers the page, which then shows
        // the first phase's week 1 open on the plan's current day, with nothing done.
        val summary = Robolectric.buildActivity(PlannerResumeActivity::class.java, summaryIntent).setup().get()
        val weeks = summary.findViewById<android.widget.TextView>(com.galdeVik.pedro.gymWorkoutPlan.R.id.weeks_text)
        host.layOut(weeks)
        shown(weeks)
        val total = phases.sumOf { lastWeek(it) }
        assertEquals("$total of $total", weeks.text.toString())
        start.tapCta(summary.findViewById(R.id.reset_button))
        assertTrue(summary.isFinishing)
        shadowOf(page.requireActivity()).receiveResult(summaryIntent, shadowOf(summary).resultCode, shadowOf(summary).resultIntent)
        assertTrue(db.getEvroTixDays().none { it.workoutStatus == "COMPLETED" })
        val current = db.getEvroTixDays().single { it.id == db.getEvroTixPlan().lastWorkoutId }
        assertEquals(phases[0].id to "1", current.evroTixPhaseId to current.tagWeek)
        assertCurrentWeekOpen(page, 1)
        assertEquals(current.name, currentCard(page, 1).text_three.text.toString())
        // The phases after the first show no check: none of them is done.
        idle()
        assertEquals(null, (page.binding!!.secondaryList.findViewHolderForAdapterPosition(1) as app.evrotix.adapter.PhaseViewHolder).binding.image.drawable)
    }
}
