// androidx core's HandlerCompat under the renamed name WorkoutHelpers uses.
package app.os

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object HandlerFactory {
    /** A handler whose messages are asynchronous. */
    @JvmStatic
    fun createAsync(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
