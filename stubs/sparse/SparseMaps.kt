// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package sparse

/** A map from long ids to values. */
class SparseMap(initialCapacity: Int?) {
    private val map = HashMap<Long, Any?>(initialCapacity ?: 16)

    fun get(id: Long): Any? = map[id]

    fun put(id: Long, value: Any?) { map[id] = value }

    fun remove(id: Long) { map.remove(id) }
}
