package app.evrotix.fragment

import android.app.Activity
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseHelper
import app.evrotix.adapter.PlaceholderViewHolder
import app.evrotix.adapter.ResumeStageViewHolder
import app.evrotix.adapter.ResumeWeekViewHolder
import app.evrotix.adapter.WeekStatusViewHolder
import app.evrotix.adapter.WorkoutViewHolder
import app.phase.WorkoutCardBinding
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPhase
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.EvroTixPlan
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutDay
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.LetsStartActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.OnboardingActivityModule
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.workout_assistant_1RM.WorkoutAssistant1RMActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.moreSettings.MoreSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import java.time.Duration

// Job 6: the personal plan on the first page of the main screen's workouts tab: its week and day cards, the day's
// workout, the card's options (continue from here) and the header's menu (restart, new plan) and settings icon.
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
        val list = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: it.findViewById(android.R.id.list) }
        idle()
        val index = (0 until list.count).first { (list.adapter.getItem(it) as MenuItem).title == title }
        val row = list.getChildAt(index - list.firstVisiblePosition)
        host.layOut(list)
        start.assertShows(row)
        list.performItemClick(row, index, list.adapter.getItemId(index))
        idle()
    }

    /** A one-phase plan of two weeks, as the onboarding writes it, its first week starting in three days; [done] days are completed. */
    private fun seedPlan(vararg days: Triple<String, String, String>, done: Int = 0): List<EvroTixDay> {
        val db = DatabaseHelper(app)
        val plan = EvroTixPlan(name = "My plan", startedDate = System.currentTimeMillis(), lastWorkoutDate = System.currentTimeMillis() + 3 * 86_400_000L)
        db.saveEvroTixPlan(plan)
        val phase = EvroTixPhase(evroTixPlanId = plan.id, name = "Strength", period = "2 weeks")
        db.saveEvroTixPhase(phase)
        val planDays = days.mapIndexed { i, (name, week, weekDay) ->
            val day = WorkoutDay("", "", name, 0, -1L, 0L, 0, false, true, false, false, false, false, false)
            day.id = db.saveWorkoutDay(day)
            EvroTixDay(evroTixPhaseId = phase.id, workoutDayId = day.id, name = name, tagWeek = week, dayOfWeek = weekDay, workoutLevel = "LOW",
                workoutStatus = if (i < done) "COMPLETED" else "").also { db.saveEvroTixDay(it) }
        }
        plan.lastWorkoutId = planDays[0].id
        db.saveEvroTixPlan(plan)
        app.getSharedPreferences(app.packageName, 0).edit().putBoolean("isPRO", true).commit()
        return planDays
    }

    /** The week row at [position] of the plan page's list (0 is the phase's header). */
    private fun week(fragment: EvroTixFragment, position: Int) =
        (fragment.binding!!.primaryList.findViewHolderForAdapterPosition(position) as WeekStatusViewHolder).binding.binding

    @Test
    fun planPageStartsTheDaysWorkoutAndItsMenusMoveRestartAndRenewThePlan() {
        val db = DatabaseHelper(app)
        val days = seedPlan(Triple("Day A", "1", "MONDAY"), Triple("Day B", "1", "WEDNESDAY"), Triple("Day C", "2", "MONDAY"))
        val fragment = host.openWorkoutListPage(0).filterIsInstance<EvroTixFragment>().single()
        val screen = shadowOf(fragment.requireActivity())
        val header = fragment.binding!!
        // The weeks list: the phase's header, then week 1 (open, the current week) and week 2.
        fun dayCard(position: Int) = week(fragment, 1).mRecycler.findViewHolderForAdapterPosition(position)!!
        val weekTitle = week(fragment, 1).mSubtitle
        shown(weekTitle)
        assertTrue(weekTitle.text.contains("1"))

        // The current day's card: its name shows; its play image starts the day's workout in the assistant.
        val current = (dayCard(0) as PlaceholderViewHolder).binding as WorkoutCardBinding
        shown(current.text_three)
        assertEquals("Day A", current.text_three.text.toString())
        host.tap(current.preview_image)
        idle()
        val started = screen.nextStartedActivity
        assertEquals(WorkoutAssistant1RMActivity::class.java.name, started.component!!.className)
        assertEquals(days[0].id, (started.getSerializableExtra("workoutDay") as EvroTixDay).id)

        // Another day's long tap opens its options (premium): the day becomes the next workout.
        val next = (dayCard(1) as WorkoutViewHolder).binding
        assertEquals("Day B", next.summaryTitleView.text.toString())
        shown(next.cardView)
        next.cardView.performLongClick()
        idle()
        choose("Continue from here")
        assertEquals(days[1].id, db.getEvroTixPlan().lastWorkoutId)
        assertEquals("Day B", ((dayCard(1) as PlaceholderViewHolder).binding as WorkoutCardBinding).text_three.text.toString())

        // The header's menu: restart goes back to the plan's first day, a new plan starts the lets-start step and then
        // the onboarding for a new plan.
        host.tap(header.leftIcon)
        idle()
        choose("Restart plan")
        assertEquals(days[0].id, db.getEvroTixPlan().lastWorkoutId)
        assertEquals("Day A", ((dayCard(0) as PlaceholderViewHolder).binding as WorkoutCardBinding).text_three.text.toString())
        host.tap(header.leftIcon)
        idle()
        choose("New plan")
        val letsStart = screen.nextStartedActivity
        assertEquals(LetsStartActivity::class.java.name, letsStart.component!!.className)
        screen.receiveResult(letsStart, Activity.RESULT_OK, null)
        idle()
        val onboarding = screen.nextStartedActivity
        assertEquals(OnboardingActivityModule::class.java.name, onboarding.component!!.className)
        assertTrue(onboarding.getBooleanExtra("NEW_WORKOUT_PLAN", false))

        // The header's other icon opens the settings.
        host.tap(header.rightIcon)
        assertEquals(MoreSettingsActivity::class.java.name, screen.nextStartedActivity.component!!.className)
    }

    // A finished week's card moves on to the next week; the phase's card, once its last week is done, moves on to the
    // next phase and shows its sheet.
    @Test
    fun finishedWeekAndPhaseCardsMoveToTheNextWeekAndPhase() {
        val days = seedPlan(Triple("Day A", "1", "MONDAY"), Triple("Day C", "2", "MONDAY"), done = 2)
        val db = DatabaseHelper(app)
        val next = EvroTixPhase(evroTixPlanId = db.getEvroTixPlan().id, name = "Power", period = "1 week", phasePosition = 1)
        db.saveEvroTixPhase(next)
        val nextDay = EvroTixDay(evroTixPhaseId = next.id, workoutDayId = days[0].workoutDayId, name = "Day D", tagWeek = "1", dayOfWeek = "MONDAY", workoutLevel = "LOW")
        db.saveEvroTixDay(nextDay)
        val fragment = host.openWorkoutListPage(0).filterIsInstance<EvroTixFragment>().single()
        val weekDone = week(fragment, 1).mRecycler.findViewHolderForAdapterPosition(1) as ResumeWeekViewHolder
        shown(weekDone.binding.firstText)
        host.tap(weekDone.binding.firstCard)
        idle()
        assertEquals(days[1].id, db.getEvroTixPlan().lastWorkoutId)

        val phaseDone = week(fragment, 2).mRecycler.findViewHolderForAdapterPosition(1) as ResumeStageViewHolder
        shown(phaseDone.binding.mTitleView)
        host.tap(phaseDone.binding.mRootCard)
        idle()
        assertEquals(nextDay.id, db.getEvroTixPlan().lastWorkoutId)
        val sheet = fragment.parentFragmentManager.fragments.filterIsInstance<app.editor.NextStageInfoFragment>().single()
        val gotIt = sheet.requireView().findViewById<View>(com.galdeVik.pedro.gymWorkoutPlan.R.id.close_button_2)
        host.tap(gotIt)
        idle()
        assertTrue(fragment.parentFragmentManager.fragments.none { it is app.editor.NextStageInfoFragment })
    }
}
