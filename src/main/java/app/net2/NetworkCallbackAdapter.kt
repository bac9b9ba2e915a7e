/*
 * Turns Android network callbacks into updates for one of three consumers, picked by the constant
 * `kind` given at construction, with `target` cast to that consumer's type. The connectivity
 * monitor kind gets a NetworkStateRunnable posted to the main handler, carrying true on available
 * and false on lost. The state tracker kind rereads the active network state through its
 * ConnectivityManager. The watcher kind asks its listener's monitor to recheck.
 */
package app.net2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import androidx.work.t_2

import tracking.ContentProviderRegistry
import tracking.NetworkStates

import util.Utils

import watch.ConnectivityListener

// One network callback shared by several monitors; `kind` selects which
// monitor it serves, every other callback falls through to the framework.
class NetworkCallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ConnectivityManager.NetworkCallback() {

    /**
     * Work is posted to the main handler rather than done here, because ConnectivityManager
     * delivers these callbacks off the main thread.
     */
    override fun onAvailable(network: Network) {
        when (kind) {
            KIND_CONNECTIVITY_MONITOR -> {
                val task = NetworkStateRunnable(0, this, true)
                Utils.getMainHandler().post(task)
            }
            KIND_NETWORK_WATCHER -> {
                (target as ConnectivityListener).monitor.recheck()
            }
            else -> super.onAvailable(network)
        }
    }

    /**
     * Only the watcher kind reacts, and only when the network becomes unblocked; a change to
     * blocked is ignored.
     */
    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        when (kind) {
            KIND_NETWORK_WATCHER -> {
                if (!blocked) {
                    (target as ConnectivityListener).monitor.recheck()
                }
            }
            else -> super.onBlockedStatusChanged(network, blocked)
        }
    }

    /**
     * The passed capabilities are only logged; the new state is read again from the active
     * network, so it matches what onLost would compute.
     */
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (kind) {
            KIND_NETWORK_STATE_TRACKER -> {
                t_2.d().a(NetworkStates.TAG, "Network capabilities changed: $capabilities")
                val tracker = target as ContentProviderRegistry
                tracker.setState(NetworkStates.activeNetworkState(tracker.connectivityManager))
            }
            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }

    /**
     * The watcher kind has no branch here, so a lost network goes to the framework default and
     * causes no recheck.
     */
    override fun onLost(network: Network) {
        when (kind) {
            KIND_CONNECTIVITY_MONITOR -> {
                val task = NetworkStateRunnable(0, this, false)
                Utils.getMainHandler().post(task)
            }
            KIND_NETWORK_STATE_TRACKER -> {
                t_2.d().a(NetworkStates.TAG, "Network connection lost")
                val tracker = target as ContentProviderRegistry
                tracker.setState(NetworkStates.activeNetworkState(tracker.connectivityManager))
            }
            else -> super.onLost(network)
        }
    }

    /**
     * An int outside these three values matches no branch in any callback, so every event falls
     * through to the superclass.
     */
    companion object {
        private const val KIND_CONNECTIVITY_MONITOR = 0
        private const val KIND_NETWORK_STATE_TRACKER = 1
        private const val KIND_NETWORK_WATCHER = 2
    }
}
