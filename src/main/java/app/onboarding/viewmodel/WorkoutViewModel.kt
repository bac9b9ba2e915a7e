/*
 * Holds the loading and elapsed-time LiveData and starts a timer coroutine as soon as it is
 * constructed. loadProfile runs the profile and plan work on the IO dispatcher, then clears
 * loading on the main thread.
 */
package app.onboarding.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch4.ActionDispatcher
import app.ui.actions.DependencyFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkoutViewModel(val repository: ActionDispatcher, val application: Application) : ViewModel() {

    val loading = lazy(DependencyFactory(28))
    /**
     * Reading value runs the lazy initializer during construction, and the cast requires that
     * initializer to produce a MutableLiveData.
     */
    val loadingData = loading.value as MutableLiveData<Boolean>
    val elapsed = lazy(DependencyFactory(29))
    val elapsedData = elapsed.value as MutableLiveData<Int>

    val timeLimitMs = 5000

    /**
     * The timer starts at construction and cancels itself after timeLimitMs, posting elapsed once
     * per second.
     */
    val timerJob = viewModelScope.launch {
        ElapsedTimerJob(vm = this@WorkoutViewModel).start(this)
    }

    fun loadProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            LoadProfileJob(vm = this@WorkoutViewModel).start()
        }.invokeOnCompletion {
            viewModelScope.launch(Dispatchers.Main) {
                (loading.value as MutableLiveData<Boolean>).value = false
            }
        }
    }

}
