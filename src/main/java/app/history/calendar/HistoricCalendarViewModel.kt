/*
 * Backs the history calendar screen by publishing a month strip through calendarData, screen state
 * through state, and one-shot actions through events. loadInitialData raises the carregando flag,
 * lets MonthListLoader fill calendarData after a delay, and then clears the flag. loadHistoricData
 * reads workouts and body records from the database and keeps those of one month. It hands them to
 * one of the caller's callbacks and stores every workout day in the state.
 */
package app.history.calendar

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.AppHelpers
import app.db.DatabaseHelper
import app.download.DownloadEntry
import app.kotlin.formatFloatTrimmed
import core.BodyInfoRepository
import livedata.SingleLiveEvent
import app.history.months.CalendarMonthSelection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import utils.DateUtils
import java.util.Calendar

class HistoricCalendarViewModel(
    private val repository: BodyInfoRepository,
    private val myBodyRepository: BodyInfoRepository,
    private val application: Application
) : ViewModel() {

    val calendarData = MutableLiveData<CalendarMonthSelection>()
    private val stateHolder = MutableStateFlow(
        HistoricCalendarState(
            selectedDay = 0,
            historicDays = mutableListOf(),
            today = 0,
            finishWorkoutList = mutableListOf()
        )
    )
    val state: StateFlow<HistoricCalendarState> = stateHolder
    private val eventChannel = SingleLiveEvent<HistoricCalendarUiAction>(0)
    val events: SingleLiveEvent<HistoricCalendarUiAction> = eventChannel

    /** The database the repository was built on (BodyInfoRepository kind 20 keeps it as target). */
    private val database: DatabaseHelper get() = repository.target as DatabaseHelper

    /** Shows loading until the months of the calendar are published after [delayMillis]. */
    fun loadInitialData(delayMillis: Long) {
        // The flag goes up before the coroutine starts, so progress shows during the whole delay.
        // It is cleared only after load() returns, because load() suspends.
        stateHolder.update { it.copy(carregando = true) }
        viewModelScope.launch {
            MonthListLoader(delayMillis, this@HistoricCalendarViewModel).load()
            stateHolder.update { it.copy(carregando = false) }
        }
    }

    /** Posts the tutorial action while the historic tutorial has not been shown yet. */
    fun checkShowTutorial() {
        // With no stored value the default true applies, so the action is posted.
        if (AppHelpers.getBooleanPreference(application, "SHOW_HISTORIC_TUTORIAL", true)) {
            eventChannel.value = HistoricCalendarUiAction.ShowTutorial
        }
    }

    /**
     * Rows of the month of [date]: finished workouts (size 3) and body records (size 1), newest
     * first. Exactly one callback runs: the empty one when the month has no rows.
     */
    fun loadHistoricData(
        date: Long,
        inflateEmptyHistoricView: () -> Unit,
        updateAdapterWithRowList: (ArrayList<DownloadEntry>) -> Unit
    ) {
        val days = database.getBraraVikDays()
        val rows = ArrayList<DownloadEntry>()
        days.forEach { rows.add(historicRow(it.id, it.date, it.name ?: "", "", 3, false)) }
        val isMetric = database.getUserProfile().unityType == "UNITY_METRICO"
        database.getMyBodyInfos().forEach {
            val weight = it.currentWeight ?: 0f
            // A null or zero weight gives an empty label; otherwise the trimmed number gets a kg
            // or lb suffix by the profile's unit.
            val weightInfo = if (weight > 0) formatFloatTrimmed(weight) + if (isMetric) "kg" else "lb" else ""
            rows.add(historicRow(it.id, it.date ?: 0L, "", weightInfo, 1, true))
        }
        val calendar = Calendar.getInstance().apply {
            timeInMillis = date
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val startOfMonth = DateUtils.startOfDay(calendar.timeInMillis)
        calendar.add(Calendar.MONTH, 1)
        val startOfNextMonth = DateUtils.startOfDay(calendar.timeInMillis)
        // The range is half-open: for a date of 15 March it keeps rows from the start of 1 March
        // up to, but not including, the start of 1 April. Row timestamps are day starts, so a
        // record at 23:00 on 31 March still counts.
        rows.removeAll { it.timestamp < startOfMonth || it.timestamp >= startOfNextMonth }
        // Rows on the same day share a timestamp, and the sort is stable, so on that day workouts
        // stay before body records, in the order they were added.
        rows.sortByDescending { it.timestamp }
        if (rows.isEmpty()) inflateEmptyHistoricView() else updateAdapterWithRowList(rows)
        // The state gets every workout day, not only this month's.
        stateHolder.update { it.copy(historicDays = days) }
    }

    /** A history row: progress holds the day of month, lastProgress the weekday (1 = Sunday), timestamp the day's start. */
    private fun historicRow(id: String, date: Long, name: String, label: String, size: Int, myBody: Boolean): DownloadEntry {
        val row = DownloadEntry(id, date, name, label, size)
        val (weekday, dayOfMonth) = dayOfWeekAndDayOfMonth(date)
        row.progress = dayOfMonth
        row.lastProgress = weekday
        row.descricao = label
        row.paused = myBody
        // Truncating to the day start lets the month filter and the sort compare whole days.
        row.timestamp = DateUtils.startOfDay(date)
        return row
    }

    companion object {
        /**
         * Uses the default time zone, so the same timestamp can give a different day in another
         * device zone.
         */
        fun dayOfWeekAndDayOfMonth(timeStamp: Long): Pair<Int, Int> {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeStamp
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            return Pair(dayOfWeek, dayOfMonth)
        }
    }
}
