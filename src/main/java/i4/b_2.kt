package i4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether an offer screen can be shown: D, the device has a network connection to load the store's prices over. */
object b_2 {
    @JvmStatic
    fun D(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
