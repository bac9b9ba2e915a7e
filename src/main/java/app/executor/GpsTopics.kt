/*
 * Loading the companion passes the shared ThreadPoolSupplier to g_2.b once and creates a shared
 * started flag that begins as false.
 */
package app.executor

import de.g_2
import java.util.concurrent.atomic.AtomicBoolean

abstract class GpsTopics {
    companion object {
        init {
            GpsTopics::class.java.toString()
            g_2.b(ThreadPoolSupplier.instance)
        }

        @JvmField
        val started: AtomicBoolean = AtomicBoolean(false)
    }
}
