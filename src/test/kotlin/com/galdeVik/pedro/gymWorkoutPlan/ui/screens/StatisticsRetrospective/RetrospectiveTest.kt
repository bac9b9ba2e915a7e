/*
 * Seeds four BraraVikDay rows through DatabaseHelper and opens the statistics tab. It finds the
 * shown StatisticsFragment among the tab's nested fragments and taps its retrospective section to
 * start StatisticsRetrospectiveActivity. The screen's two totals are then checked as text: first
 * last month against the month before, and then, after the month picker, the month two back.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective

import androidx.recyclerview.widget.RecyclerView
import app.db.DatabaseHelper
import app.ui.dialogs.RetrospectiveMonthFragment
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import ui.statistics.StatisticsFragment
import java.util.Calendar

// Job 24: the statistics tab's retrospective card opens last month's workouts next to the month
// before, from the history; the calendar icon picks another month.
@RunWith(RobolectricTestRunner::class)
class RetrospectiveTest {
    @get:Rule val host = AppHost()

    /**
     * Day 15 keeps the date inside the target month whatever the month's length, and one day later
     * still falls in the same month.
     */
    private fun monthsAgo(n: Int) = Calendar.getInstance().apply { add(Calendar.MONTH, -n); set(Calendar.DAY_OF_MONTH, 15) }

    @Test
    fun monthCardShowsLastMonthAndTheCalendarPicksAnother() {
        val db = DatabaseHelper(RuntimeEnvironment.getApplication())
        val last = monthsAgo(1).timeInMillis
        // The 200 and 150 in last month's two rows add up to the 350 expected below.
        db.saveBraraVikDay(BraraVikDay("", "d1", "p1", "A", last, 1_200_000, 0, 0, "", 200, 0))
        db.saveBraraVikDay(BraraVikDay("", "d1", "p1", "B", last + 86_400_000, 1_200_000, 0, 0, "", 150, 0))
        // The row with 90 from two months back is the comparison month's only workout.
        db.saveBraraVikDay(BraraVikDay("", "d1", "p1", "C", monthsAgo(2).timeInMillis, 600_000, 0, 0, "", 90, 0))
        // A row dated now lies in the current month, outside both compared months.
        db.saveBraraVikDay(BraraVikDay("", "d1", "p1", "Now", System.currentTimeMillis(), 600_000, 0, 0, "", 90, 0))

        val tabs = host.openStatisticsTab()
        // The statistics fragment sits two fragment managers down, and the one whose view is shown
        // is taken.
        val stats = tabs.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<StatisticsFragment>().first { it.requireView().isShown }
        host.tap(stats.binding.sectionD)
        // The activity is built from the Intent that the section tap started.
        val screen = Robolectric.buildActivity(StatisticsRetrospectiveActivity::class.java,
            shadowOf(stats.requireActivity()).nextStartedActivity).setup().get()
        host.layOut(screen.binding.root)
        // contains checks only that the number appears somewhere in the text.
        assertTrue(screen.binding.textViewCurrent.text.contains("350"))
        assertTrue(screen.binding.textViewLast.text.contains("90"))

        // The calendar icon opens the month grid; the month two months back shows its one workout.
        host.tap(screen.binding.imageViewCalendar)
        val picker = screen.supportFragmentManager.findFragmentByTag("RETROSPECTIVE_MONTH_DIALOG") as RetrospectiveMonthFragment
        val root = picker.dialog!!.window!!.decorView
        val target = monthsAgo(2)
        // When two months back falls in the previous year (today in January or February), the
        // picker is stepped back one year first.
        if (target.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) host.tap(root.findViewById(R.id.previousYearButton))
        val grid = root.findViewById<RecyclerView>(R.id.monthsRecycler)
        host.layOut(grid)
        // The adapter position is Calendar.MONTH (0 for January), so the grid must list the months
        // in calendar order.
        host.tap(grid.findViewHolderForAdapterPosition(target.get(Calendar.MONTH))!!.itemView)
        // The picked month's one row makes 90 the current total.
        assertTrue(screen.binding.textViewCurrent.text.contains("90"))
    }
}
