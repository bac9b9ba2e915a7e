/*
 * Loads workout statistics for two consecutive past months once, at construction, and publishes
 * them through a single state flow. The month offsets and millisecond ranges come from the
 * companion helpers, which both use the device's local calendar.
 */
package app.statistics2

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import statistics.WorkoutStatsCalculator
import statistics.WorkoutStatsSource
import java.util.Calendar

class StatisticsViewModel(val repository: WorkoutStatsSource) : ViewModel() {

    /**
     * Year -1 marks the state before init fills in the month and year. state, uiState and
     * statisticsState all expose this same flow.
     */
    private val mutableState: MutableStateFlow<StatisticsState> = MutableStateFlow(
        StatisticsState(null, null, 0, -1)
    )
    val state: MutableStateFlow<StatisticsState> = mutableState
    val uiState get() = state
    @JvmField val statisticsState = mutableState

    private val refreshTrigger = SingleLiveEvent<Boolean>(0)
    val refreshEvents: SingleLiveEvent<Boolean> = refreshTrigger

    init {
        val calendar = Calendar.getInstance()
        // Stepping back one month picks the previous calendar month, and from January it rolls
        // into December of the prior year.
        calendar.add(Calendar.MONTH, -1)
        val currentMonth: Int = calendar.get(Calendar.MONTH)
        val currentYear: Int = calendar.get(Calendar.YEAR)
        mutableState.update {
            it.copy(month = currentMonth, year = currentYear)
        }
        // This evaluates to 1, so the current range covers the previous month and the last range
        // covers the month before it.
        val monthsAgo: Int = monthsBetween(currentMonth, currentYear)
        val (lastMonthStart, lastMonthEnd) = monthRange(monthsAgo + 1)
        val (currentMonthStart, currentMonthEnd) = monthRange(monthsAgo)

        // Runs synchronously on the constructing thread, and the repository must be a
        // WorkoutStatsCalculator or the cast throws.
        val lastMonthStatistics: MonthlyStatistics =
            (repository as WorkoutStatsCalculator).getWorkoutStats(
                lastMonthStart,
                lastMonthEnd
            )
        val currentMonthStatistics: MonthlyStatistics =
            repository.getWorkoutStats(
                currentMonthStart,
                currentMonthEnd
            )
        mutableState.update {
            it.copy(
                lastMonthStatistics = lastMonthStatistics,
                currentMonthStatistics = currentMonthStatistics
            )
        }
    }

    companion object {
        fun getMonthOffset(month: Int, year: Int) = monthsBetween(month, year)

        fun getNMonthFromMillisRange(monthsAgo: Int) = monthRange(monthsAgo)

        fun monthsBetween(monthA: Int, yearA: Int): Int {
            val today: Calendar = Calendar.getInstance()

            val otherDay = Calendar.getInstance()
            // Day 1 is set first so that moving to a shorter month cannot roll over, for example
            // the 31st into a 30-day month.
            otherDay.set(Calendar.DAY_OF_MONTH, 1)
            otherDay.set(Calendar.MONTH, monthA)
            otherDay.set(Calendar.YEAR, yearA)

            // Gives the whole-month difference from now: month 0 of year Y against month 11 of Y-1
            // gives 12 + (0 - 11) = 1.
            return (today.get(Calendar.YEAR) - otherDay.get(Calendar.YEAR)) * 12 + (today.get(
                Calendar.MONTH
            ) - otherDay.get(
                Calendar.MONTH
            ))
        }

        fun monthRange(monthsAgo: Int): Pair<Long, Long> {
            val calendar: Calendar = Calendar.getInstance()

            // An offset of zero or less stays in the current month.
            if (monthsAgo > 0)
                calendar.add(Calendar.MONTH, -monthsAgo)

            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            val startTimeframe: Long = calendar.timeInMillis
            // A past month ends one millisecond before the next month starts, while the current
            // month ends at the present moment.
            val endTimeframe: Long =
                if (monthsAgo > 0) {
                    calendar.add(Calendar.MONTH, 1)
                    calendar.timeInMillis - 1
                } else {
                    System.currentTimeMillis()
                }

            return Pair(startTimeframe, endTimeframe)
        }
    }
}
