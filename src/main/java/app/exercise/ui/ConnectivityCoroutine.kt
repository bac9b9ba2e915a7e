/*
 * Watches connectivity, skipping repeated states, and turns on online search in the view model
 * only while the network is Available.
 */
package app.exercise.ui

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import network.connectivity.NetworkState

suspend fun observeConnectivity(fragment: ExerciseSearchFragment) {
    fragment.connectivityObserver.observe().distinctUntilChanged().collectLatest { fragment.viewModel.useOnlineSearch = it == NetworkState.Available }
}
