/*
 * Holds a remote-config repository and a single-use state event, which stateEventView exposes
 * again as the same object.
 */
package app.activity

import androidx.lifecycle.ViewModel
import app.remoteconfig.RemoteConfigHolder
import livedata.SingleLiveEvent

class RepositoryStateViewModel(repository: RemoteConfigHolder) : ViewModel() {
    val repository: RemoteConfigHolder = repository
    val stateEvent = SingleLiveEvent<Any>(0)
    val stateEventView: SingleLiveEvent<Any> = stateEvent
}
