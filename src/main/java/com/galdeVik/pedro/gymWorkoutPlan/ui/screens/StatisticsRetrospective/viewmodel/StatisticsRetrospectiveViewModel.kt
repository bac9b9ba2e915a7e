/*
 * Loads statistics for a selected month and the month before it and keeps both in a StateFlow.
 * Construction and selectMonth follow the same path: store the month and year in state, convert
 * them to a count of months back from today, turn that count into millisecond ranges, query the
 * repository for each range, and write both results in one update. getMonthList reads the month
 * and year from state, so it reflects whichever load ran last.
 */
package com.galdeVik.pedro.gymWorkoutPlan.ui.screens.StatisticsRetrospective.viewmodel

import androidx.lifecycle.ViewModel
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.MonthModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import statistics.StatisticsRepository
import statisticsmodel.MonthData
import statisticsmodel.StatisticsUiState
import livedata.SingleLiveEvent
import java.util.Calendar

class StatisticsRetrospectiveViewModel(
    private val repository: StatisticsRepository
) : ViewModel() {

    private val _state = MutableStateFlow(StatisticsUiState())
    val state: StateFlow<StatisticsUiState> = _state

    private var _events = SingleLiveEvent<StatisticsEvent>()
    val events: SingleLiveEvent<StatisticsEvent> = _events


    init {
        loadInitialData()
    }

    /**
     * Offset 0 spans from the start of the current month to now, while offset n above 0 spans a
     * whole past month. For example, offset 2 in May spans 1 March 00:00:00.000 to 31 March
     * 23:59:59.999. A negative offset is treated like 0.
     */
    private fun getMonthBounds(monthOffset: Int): Pair<Long, Long> {
        val calendar = Calendar.getInstance()

        if (monthOffset > 0) {
            calendar.add(Calendar.MONTH, -monthOffset)
        }

        // 1. início: primeiro dia do mês 00:00:00.000
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val inicio = calendar.timeInMillis

        val fim = if (monthOffset > 0) {
            // 🔹 para meses passados → último instante do mês
            calendar.add(Calendar.MONTH, 1)
            // Stepping to the next month's first instant and subtracting 1 ms gives the month's
            // last millisecond, whatever its length.
            calendar.timeInMillis - 1
        } else {
            // 🔹 para o mês atual → hora atual
            System.currentTimeMillis()
        }

        return inicio to fim
    }


    /**
     * targetMonth goes into Calendar.MONTH, so it uses Calendar's zero-based months. For example,
     * with now in May 2024 and target December 2023, the result is 1*12 + (4-11) = 5. A future
     * month gives a negative result.
     */
    private fun monthsSince(targetMonth: Int, targetYear: Int): Int {
        val agora = Calendar.getInstance()
        val alvo = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.MONTH, targetMonth)
            set(Calendar.YEAR, targetYear)
        }

        val anos = agora.get(Calendar.YEAR) - alvo.get(Calendar.YEAR)
        val meses = agora.get(Calendar.MONTH) - alvo.get(Calendar.MONTH)

        return (anos * 12) + meses
    }

    /**
     * Both months are written in a single update, so collectors never see only one of them
     * changed.
     */
    private fun updateMonthsData(currentMonthData: MonthData?, lastMonthData: MonthData?) {
        _state.update { current ->
            current.copy(
                lastMonth = lastMonthData,
                currentMonth = currentMonthData
            )
        }
    }

    fun getMonthList(): List<MonthData> {
        val stateMonth = state.value.month
        val stateYear = state.value.year
        return repository.getMonthList(stateMonth, stateYear)
    }

    fun getTitle(): String {
        return repository.getTitle()
    }

    fun loadInitialData() {
        val (month, year) = repository.getCurrentMonthYear()
        //base values to track the month the user is in
        _state.update {
            it.copy(
                month = month,
                year = year
            )
        }

        val offset = monthsSince(month, year)
        // offset+1 selects the month just before the one being shown.
        val (startOfLastMonth, endOfLastMonth) = getMonthBounds(offset+1)
        val (startOfCurrentMonth, endOfCurrentMonth) = getMonthBounds(offset)
        val lastMonth = repository.getMonthData(startOfLastMonth, endOfLastMonth)
        val currentMonth = repository.getMonthData(startOfCurrentMonth, endOfCurrentMonth)

        // 🔹 Atualiza state e ViewModel em uma sequência clara
        updateMonthsData(currentMonth, lastMonth)
    }

    fun clearData() {
        repository.clear()
    }

    fun requestNavigationIfReady() {
        if (repository.isReady()) {
            _events.post(StatisticsEvent.Navigate)
        }
    }

    fun selectMonth(monthModel: MonthModel) {
        // base values to track the month the user is in
        _state.update {
            it.copy(
                month = monthModel.name,
                year = monthModel.year
            )
        }

        // monthModel.name is used as the zero-based month number, in the same way the repository's
        // month is used in loadInitialData.
        val offset = monthsSince(monthModel.name, monthModel.year)
        val (startOfLastMonth, endOfLastMonth) = getMonthBounds(offset+1)
        val (startOfCurrentMonth, endOfCurrentMonth) = getMonthBounds(offset)
        val lastMonth = repository.getMonthData(startOfLastMonth, endOfLastMonth)
        val currentMonth = repository.getMonthData(startOfCurrentMonth, endOfCurrentMonth)

        // 🔹 Atualiza state e ViewModel em uma sequência clara
        updateMonthsData(currentMonth, lastMonth)
    }
}
