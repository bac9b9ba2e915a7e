package util

import android.os.Handler
import android.os.Looper

/** Main-thread handler and collection copies for the image loader's request tracking. */
object Utils {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getMainHandler(): Handler = handler

    /** A copy to iterate while the original may change. */
    @JvmStatic
    fun <T> snapshot(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
