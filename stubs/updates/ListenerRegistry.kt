// Stand-in for Play in-app update's internal install-listener registry, which the merged receiver (else kind) logs through and notifies.
package updates

import android.util.Log

class ListenerRegistry {
    val scanner = Scanner()
    val listeners: MutableSet<Any> = HashSet()

    class Scanner {
        fun log(format: String, vararg args: Any?) {
            Log.i("ListenerRegistry", String.format(format, *args))
        }
    }
}
