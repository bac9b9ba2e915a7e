/*
 * Hooks a ConnectivityCallback into the ConnectivityManager held as the dispatcher's delegate, so
 * network changes reach the producer scope as NetworkState values, then suspends until that scope
 * closes.
 */
package network.connectivity

import app.equipment.ActionDispatcher

import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class NetworkMonitorRegistration(private val monitor: ActionDispatcher) {

    suspend fun register(scope: ProducerScope<NetworkState>) {
        val callback = ConnectivityCallback(scope)
        // From Android N only the default network is followed; earlier versions register with a
        // default-built request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (monitor.delegate as ConnectivityManager).registerDefaultNetworkCallback(callback)
        } else {
            (monitor.delegate as ConnectivityManager).registerNetworkCallback(
                NetworkRequest.Builder().build(),
                callback
            )
        }
        scope.awaitClose { (monitor.delegate as ConnectivityManager).unregisterNetworkCallback(callback) }
    }
}
