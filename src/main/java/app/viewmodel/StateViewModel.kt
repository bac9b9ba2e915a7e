package app.viewmodel

import android.app.Application
import androidx.lifecycle.H_2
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
    val state: H_2<TypeFilterState?> = H_2(TypeFilterState(emptyList(), ""))

    /** The state and the application under the names the filter sheet (FilterDialogFragment) reads. */
    val filterState: H_2<TypeFilterState?> get() = state
    val context: Application get() = application

    init {
        SingleLiveEvent<Boolean>(0)
    }
}
