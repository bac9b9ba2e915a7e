// Stand-in for kotlin-reflect's renamed annotation hashCode lambda: the sum, over the members, of
// (127 * name hash) xor value hash, arrays hashed by content.
package tf

class i_2(private val values: Map<String, Any?>, @JvmField val kind: Int) : () -> Int {
    override fun invoke(): Int = values.entries.sumOf { (name, value) ->
        val valueHash = when (value) {
            is BooleanArray -> value.contentHashCode()
            is CharArray -> value.contentHashCode()
            is ByteArray -> value.contentHashCode()
            is ShortArray -> value.contentHashCode()
            is IntArray -> value.contentHashCode()
            is FloatArray -> value.contentHashCode()
            is LongArray -> value.contentHashCode()
            is DoubleArray -> value.contentHashCode()
            is Array<*> -> value.contentHashCode()
            else -> value.hashCode()
        }
        (127 * name.hashCode()) xor valueHash
    }
}
