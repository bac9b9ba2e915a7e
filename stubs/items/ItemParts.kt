// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package items

class ItemState(
    @JvmField val id: Long,
    @JvmField val time: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val pressure: Float,
    @JvmField val type: Int,
    @JvmField val history: Any?,
    @JvmField val scrollDelta: Long,
    @JvmField val originalPosition: Long,
    @JvmField val screenPosition: Long
)

class ItemOverride(@JvmField val time: Long, @JvmField val screenPosition: Long, @JvmField val pressed: Boolean)

class ItemSnapshot(
    @JvmField val id: Long,
    @JvmField val time: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val pressure: Float,
    @JvmField val previousTime: Long,
    @JvmField val previousPosition: Long,
    @JvmField val previousPressed: Boolean,
    @JvmField val type: Int,
    @JvmField val history: Any?,
    @JvmField val scrollDelta: Long,
    @JvmField val originalPosition: Long
)
