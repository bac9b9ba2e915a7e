package collections

/** Map helpers of the Kotlin library in the argument order the callers use. */
object MapUtils {
    /** The value of the key; a missing key (or no map) throws NoSuchElementException. */
    @JvmStatic
    fun <K, V> requireValue(key: K, map: Map<K, V>?): V = (map ?: kotlin.collections.emptyMap()).getValue(key)

    @JvmStatic
    fun <K, V> toMap(pairs: Iterable<Pair<K, V>>): Map<K, V> = pairs.toMap()

    @JvmStatic
    fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()
}
