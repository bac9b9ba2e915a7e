// Stand-ins for renamed datatransport internals: a transport context (backend name [a], extras, priority [c]) and a transport.
package U4

import com.google.android.datatransport.Priority

class j_2(@JvmField val a: String, @JvmField val c: Priority, @JvmField val extras: ByteArray?) {
    /** The same context with another priority. */
    fun b(priority: Priority): j_2 = j_2(a, priority, extras)

    class Builder {
        private var name: String? = null
        @JvmField var d: Priority? = null
        @JvmField var c: ByteArray? = null

        fun u(backendName: String): Builder = apply { name = backendName }

        fun k(): j_2 = j_2(name ?: throw IllegalStateException("Missing required properties: backendName"), d ?: Priority.DEFAULT, c)
    }

    companion object {
        @JvmStatic
        fun a(): Builder = Builder()
    }
}

/** A transport the engagement logs are sent through. */
interface t_2
