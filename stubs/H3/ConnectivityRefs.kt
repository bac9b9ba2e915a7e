// Stand-ins for renamed Glide connectivity-monitor internals: a monitor ([p_2]: b() registers, unregister()), its
// listener ([o_2]) and the network callback that reports to the monitor's listener ([r_2], kind 0).
package H3

import android.net.ConnectivityManager
import android.net.Network
import app.net.TabsConnectivityHolder

interface p_2 {
    fun b(): Boolean
    fun unregister()
}

/** Told whether the device is connected. */
interface o_2 {
    fun a(isConnected: Boolean)
}

class r_2(private val monitor: Any, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = report(true)

    override fun onLost(network: Network) = report(false)

    private fun report(connected: Boolean) {
        val holder = monitor as TabsConnectivityHolder
        val changed = holder.flag != connected
        holder.flag = connected
        if (changed) (holder.first as o_2).a(connected)
    }
}
