package threadmap

/**
 * An immutable map from thread id to a value slot, keys kept sorted: indexOf finds a thread's slot
 * (negative when absent), values can be written in place, and withValue returns a new map with
 * one more thread.
 */
class ThreadValueMap(private val keys: LongArray, @JvmField val values: Array<Any?>) {

    fun indexOf(key: Long): Int = keys.binarySearch(key)

    fun withValue(key: Long, value: Any?): ThreadValueMap {
        val at = -(indexOf(key) + 1)
        val newKeys = LongArray(keys.size + 1)
        val newValues = arrayOfNulls<Any?>(keys.size + 1)
        keys.copyInto(newKeys, 0, 0, at)
        values.copyInto(newValues, 0, 0, at)
        newKeys[at] = key
        newValues[at] = value
        keys.copyInto(newKeys, at + 1, at)
        values.copyInto(newValues, at + 1, at)
        return ThreadValueMap(newKeys, newValues)
    }
}

/** The map no thread has stored in yet. */
object ThreadMaps {
    @JvmField
    val EMPTY = ThreadValueMap(LongArray(0), arrayOf())
}
