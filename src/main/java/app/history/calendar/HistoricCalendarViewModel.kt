package app.history.calendar

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import core.BodyInfoRepository
import livedata.SingleLiveEvent
import app.history.months.CalendarMonthSelection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Calendar

class HistoricCalendarViewModel(
    private val repository: BodyInfoRepository,
    private val myBodyRepository: BodyInfoRepository,
    private val application: Application
) : ViewModel() {

    /**
     * Filled by MonthListLoader.load once its delay has passed.
     */
    val calendarData = MutableLiveData<CalendarMonthSelection>()
    /**
     * Only this view model can emit new states; other code reads state.
     */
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

    companion object {
        /**
         * Returns dayOfWeek and dayOfMonth in the default time zone; dayOfWeek uses Calendar
         * constants, 1 = Sunday to 7 = Saturday.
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
