/*
 * Holds history screen state: a day list, page count, selected index and four LiveData holders.
 * days and selectedDay are lateinit, so both must be assigned before selectDay runs.
 */
package app.workout.history

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class HistoryViewModel(application: Application) : AndroidViewModel(application) {
    lateinit var days: ArrayList<Any>
    var pageCount: Int = 0
    var selectedIndex: Int = 0

    lateinit var selectedDay: MutableLiveData<Any>
    lateinit var selectedExercise: MutableLiveData<Any>
    lateinit var selectedMuscle: MutableLiveData<Any>
    lateinit var selectedPage: MutableLiveData<Any>

    fun selectDay(index: Int) {
        // Out-of-range indices, such as -1 or days.size, leave both selectedIndex and selectedDay
        // unchanged.
        if ((index >= days.size) || (index < 0)) {
            return
        }
        selectedIndex = index
        selectedDay.value = days[index]
    }
}
