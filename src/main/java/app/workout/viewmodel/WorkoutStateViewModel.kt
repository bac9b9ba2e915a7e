/*
 * Exposes a SingleLiveEvent of State and keeps the given RemoteConfigHolder as a private property.
 */
package app.workout.viewmodel

import androidx.lifecycle.ViewModel
import app.remoteconfig.RemoteConfigHolder
import livedata.SingleLiveEvent

class WorkoutStateViewModel(
    private val repository: RemoteConfigHolder
) : ViewModel() {

    private val _state = SingleLiveEvent<State>()
    val state = _state

}
