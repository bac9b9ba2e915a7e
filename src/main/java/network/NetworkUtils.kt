package network

import android.content.Context
import app.util5.AppUtils

/** Whether the device has a network connection, under the names the screens use. */
object NetworkUtils {
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = AppUtils.isNetworkConnected(context)

    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkConnected(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)
}
