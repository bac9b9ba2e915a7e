/*
 * Builds one month's history list by merging finished workout days and body measurement entries
 * into HistoricRow objects, keeping only rows inside the month of a given timestamp, and sorting
 * them newest first. loadHistoricRows calls exactly one of its two callbacks, depending on whether
 * any row survives the filter, and then writes a per-row list of (day of month, row type) pairs
 * plus every workout day into the state flow. loadMonthsWithDelay separately publishes, after a
 * delay, month timestamps spanning five years either side of now through rowsLiveData.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Historic.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import mybody.MyBodyRepository
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.BraraVikDay
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.MyBodyInfo
import utils.DateUtils
import historicrow.HistoricRow
import workouthistory.FinishedWorkoutRepository
import historictype.HistoricRowType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tags.TagMapper
import livedata.SingleLiveEvent
import weightformat.WeightFormatter
import historicstate.HistoricUiState
import historicmonths.HistoricMonthsState
import java.util.Calendar

class HistoricViewModel(
    private val repository: FinishedWorkoutRepository,
    private val myBodyRepository: MyBodyRepository,
    private val application: Application
) : ViewModel() {

    private val _state = MutableStateFlow(HistoricUiState())
    val state: MutableStateFlow<HistoricUiState> = _state

    val rowsLiveData = MutableLiveData<HistoricMonthsState>()

    private var _events = SingleLiveEvent<HistoricEvent>()
    val events: SingleLiveEvent<HistoricEvent> = _events

    /**
     * Runs synchronously on the caller's thread, because every repository call here is a plain
     * call rather than a coroutine.
     */
    fun loadHistoricRows(
        date: Long,
        inflateEmptyHistoricView: () -> Unit,
        updateAdapterWithRowList: (rowList: ArrayList<HistoricRow>) -> Unit
    ) {

        val rowList = arrayListOf<HistoricRow>()
        val allTime = mutableListOf<BraraVikDay>()
        val myBodyInfoList = mutableListOf<MyBodyInfo>()
        val datesIndexesMap = mutableListOf<Pair<Any?, HistoricRowType>>()


        datesIndexesMap.clear()
        allTime.clear()
        //region Add Training
        allTime.addAll(repository.getAllDays())

        allTime.forEach {
            // The second label, when non-null, replaces the day's stored name as the row title,
            // and the first label becomes the row's fourth argument.
            val labels = repository.getDayLabels(it)
            val historicRow = HistoricRow(
                it.id,
                it.date,
                labels.second ?: it.name,
                labels.first,
                3,
                TagMapper.toTag(it.tag_cor)
            )
            // extractDayInfo returns (weekday, day of month), so second is the day of month and
            // first is the weekday.
            val dateInfo = extractDayInfo(historicRow.getDate())
            historicRow.setDayOfMonth(dateInfo.second)
            historicRow.setWeekday(dateInfo.first)
            rowList.add(historicRow)
        }
        //endregion
        //region Add MyBody
        val isMetric = myBodyRepository.getUnit(application) == "UNITY_METRICO"
        myBodyInfoList.clear()
        myBodyInfoList.addAll(myBodyRepository.getAll())

        myBodyInfoList.forEach {

            // A zero or negative weight gives empty text, so the entry still appears but without a
            // figure.
            val weightInfo = if (it.currentWeight.toFloat() > 0)
                (WeightFormatter.format(it.currentWeight.toFloat()) + if(isMetric) "kg" else "lb")
            else
                ""
            val historicRow = HistoricRow(
                it.id,
                it.date.toLong(),
                "",
                weightInfo,
                1,
                R.color.extra_blue_500
            )
            val dateInfo = extractDayInfo(historicRow.getDate())
            historicRow.setDayOfMonth(dateInfo.second)
            historicRow.setWeekday(dateInfo.first)
            historicRow.setMyBody(true)
            rowList.add(historicRow)
        }
        //endof Add MyBody
        //region Filter Global List to extract wished
        val calendar = Calendar.getInstance().apply {
            timeInMillis = date
            set(Calendar.DAY_OF_MONTH, 1) //gets first day of month
        }

        val startOfMonth = DateUtils.startOfDay(calendar.timeInMillis)
        calendar.add(Calendar.MONTH, 1)
        val startOfNextMonth = DateUtils.startOfDay(calendar.timeInMillis)

        // Walking backwards keeps removeAt from shifting indexes that have not been visited yet.
        for (i in rowList.size - 1 downTo 0) {
            val row = rowList[i]
            // The lower bound is inclusive and the upper exclusive, so a row dated exactly at startOfNextMonth is dropped.
            if (row.getDate() < startOfMonth || row.getDate() >= startOfNextMonth) {
                rowList.removeAt(i)
            }
        }
        //endRegion
        val iterator = rowList.iterator()
        while (iterator.hasNext()) {
            val row = iterator.next()
            row.setDayStart(DateUtils.startOfDay(row.getDate()))
        }

        // newest rows first
        val compareByDateDescending: (HistoricRow, HistoricRow) -> Int = { row1, row2 ->
            when {
                row1.getDate() > row2.getDate() -> -1
                row1.getDate() < row2.getDate() -> 1
                else -> 0
            }
        }
        // sortWith is stable, so a workout and a body entry with the same timestamp keep insertion
        // order, which puts the workout first.
        rowList.sortWith(Comparator(compareByDateDescending))

        if (rowList.isEmpty()) {
            inflateEmptyHistoricView.invoke()
            // The index list is emptied, but allTime still carries every workout day, not only
            // this month's.
            _state.update { it.copy(15, ArrayList(), 1, allTime) }
        } else {
            updateAdapterWithRowList.invoke(rowList)
            // Pairs are added in sorted order, so entry i lines up with row i of the list already
            // handed to the adapter.
            rowList.forEach { row ->
                val info = extractDayInfo(row.getDate())
                val type = if (row.isMyBody()) HistoricRowType.MY_BODY else HistoricRowType.WORKOUT
                datesIndexesMap.add(
                    Pair(
                        info.second,
                        type
                    )
                )
            }
            _state.update { it.copy(15, datesIndexesMap, 1, allTime) }
        }
    }

    private fun extractDayInfo(dateMillis: Long): Pair<Int, Int> {
        val calendar = Calendar.getInstance().apply { timeInMillis = dateMillis }
        val weekday = calendar.get(Calendar.DAY_OF_WEEK)
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        return Pair(weekday, dayOfMonth)
    }


    /**
     * Runs in viewModelScope, so a pending delay is cancelled when the ViewModel is cleared.
     */
    fun loadMonthsWithDelay(delay: Long) {
        viewModelScope.launch {
            delay(delay)
            val months = mutableListOf<Long>()
            val fromCalendar = Calendar.getInstance().apply { add(Calendar.YEAR, -5) }
            val toCalendar = Calendar.getInstance().apply { add(Calendar.YEAR, 5) }

            // Stepping monthly from five years back until the upper bound gives about 120
            // timestamps. For example, with 120 entries, index 60 is the current month.
            while (fromCalendar.timeInMillis < toCalendar.timeInMillis) {
                months.add(fromCalendar.timeInMillis)
                fromCalendar.add(Calendar.MONTH, 1)
            }

            val initialIndex = months.size / 2
            val initialTitle =
                DateUtils.formatMonthYear(months[initialIndex])!!  // Valor inicial do mês central

            rowsLiveData.value =
                HistoricMonthsState(initialIndex, months, initialTitle, enableNestedScroll = true)
        }
    }

    fun clearHistory() {
        repository.clearAll()
    }

    fun requestNavigationIfEmpty() {
        // Posts the navigation event only when the repository reports no stored history; otherwise
        // nothing happens.
        if (repository.isEmpty()) {
            _events.post(HistoricEvent.Navigate)
        }
    }
}
