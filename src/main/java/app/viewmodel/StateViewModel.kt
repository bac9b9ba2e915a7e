package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import app.data.AppRepository
import training.model.TypeFilterState

class StateViewModel(
    private val repository: AppRepository,
    private val application: Application
) : ViewModel() {

    /**
     * Starts with an empty filter state, so observers get a value as soon as they subscribe.
     */
    val state = MutableLiveData(TypeFilterState(emptyList(), ""))

    init {
        SingleLiveEvent<Boolean>(0)
    }
}
