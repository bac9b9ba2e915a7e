// A merged renamed library class: a synchronized object pool (androidx Pools) that Glide's key digests use (j takes,
// t gives back), and Guava's ToStringHelper value holder (b name, c value, d next holder). Also the input-content info before API 25 (MultiTypeHandler kind 5).
package p5

open class n_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    private var pool: androidx.core.util.Pools.SynchronizedPool<Any>? = null
    private var factory: (() -> Any)? = null

    constructor(size: Int, factory: () -> Any) {
        pool = androidx.core.util.Pools.SynchronizedPool(size)
        this.factory = factory
    }

    constructor(kind: Int, flag: Boolean)

    /** Before API 25: the input-content info (content uri, description, link uri) in b, c, d. */
    constructor(contentUri: android.net.Uri, description: android.content.ClipDescription, linkUri: android.net.Uri?, kind: Int) {
        b = contentUri; c = description; d = linkUri
    }

    /** An instance from the pool, or a new one when it is empty. */
    fun j(): Any = pool!!.acquire() ?: factory!!()

    fun t(instance: Any): Boolean = pool!!.release(instance)
}
