/*
 * Handles clicks on the retrospective screen by clickId: 0 closes the activity, 1 opens a month
 * picker dialog, and any other value calls openLandingPage. For the picker it builds every month
 * from 2016 through the current year. It marks months that contain a finished day as WITH_DATA,
 * and it marks the selected month, or the current one when none is selected, as ACTUAL. The list
 * goes to the dialog in a bundle, and the chosen month comes back through a RetrospectiveCallback
 * with clickId 1.
 */
package app.retrospective2

import android.os.Bundle
import android.view.View
import app.ui.dialogs.RetrospectiveMonthFragment
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MonthModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MonthState
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective.StatisticsRetrospectiveActivity
import statistics.WorkoutStatsCalculator
import java.util.Calendar

class RetrospectiveClickListener (private val activity: StatisticsRetrospectiveActivity,
                                  private val clickId: Int
                                  ): View.OnClickListener {

    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                activity.finish()
            }


            1 -> {
                val state = activity.viewModel.state.value

                val finishedDays = (activity.viewModel.repository as WorkoutStatsCalculator).dao.getBraraVikDays()

                // One entry per month from 2016 up to the current year
                val monthsList = mutableListOf<MonthModel>()
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                for (year in 2016..currentYear) {
                    for (month in 0..11) {
                        monthsList.add(MonthModel(month, year))
                    }
                }

                val calendar = Calendar.getInstance()
                // The !! throws NullPointerException when the query returns null, and days outside
                // 2016 through the current year match no entry and are skipped.
                for (day in finishedDays!!) {
                    calendar.timeInMillis = day.date
                    val m = calendar.get(Calendar.MONTH)
                    val y = calendar.get(Calendar.YEAR)
                    monthsList.find { it.name == m && it.year == y }?.state = MonthState.WITH_DATA
                }

                // Without a selected month the current one is marked
                calendar.timeInMillis = System.currentTimeMillis()
                // A value of -1 means no selection; for example, state month 3 with year -1 picks
                // month 3 of the current year.
                val currentMonth = if (state.month == -1) calendar.get(Calendar.MONTH) else state.month
                val currentYearFull = if (state.year == -1) calendar.get(Calendar.YEAR) else state.year
                // ACTUAL is set after WITH_DATA, so it replaces that mark when the selected month
                // also has data.
                monthsList.find { it.name == currentMonth && it.year == currentYearFull }?.state = MonthState.ACTUAL

                val dialog = RetrospectiveMonthFragment()
                val bundle = Bundle()
                // The list is copied into an ArrayList, which is Serializable, as putSerializable
                // requires.
                bundle.putSerializable("monthItemsKey", ArrayList(monthsList))
                dialog.arguments = bundle
                dialog.dataSource = RetrospectiveCallback(activity, clickId = 1)
                dialog.show(activity.supportFragmentManager, "RETROSPECTIVE_MONTH_DIALOG")
            }


            else -> {
                activity.openLandingPage()
            }
        }
    }
}
