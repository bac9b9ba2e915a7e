package network.connectivity

import android.net.ConnectivityManager
import android.net.Network

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * Turns platform network callbacks into NetworkState values on the producer's channel. Losing,
 * lost and unavailable all become Lost.
 */
class ConnectivityCallback(
    val scope: ProducerScope<NetworkState>
) : ConnectivityManager.NetworkCallback() {
// a network became available
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // send can suspend, and this callback is not a coroutine, so each state is sent from a
        // coroutine launched in the producer scope.
        scope.launch {
            scope.send(NetworkState.Available)
        }
    }
    // a connection that is about to be lost is reported as lost
    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        scope.launch {
            scope.send(NetworkState.Lost)
        }
    }
    // if the connection drop
    override fun onLost(network: Network) {
        super.onLost(network)
        scope.launch {
            scope.send(NetworkState.Lost)
        }
    }
    // no network could be found
    override fun onUnavailable() {
        super.onUnavailable()
        scope.launch {
            scope.send(NetworkState.Lost)
        }
    }
}
