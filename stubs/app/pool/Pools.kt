// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/ItemBinding.kt.
package app.pool

import androidx.core.util.Pools

/** A synchronized pool of [size] objects (hands on to androidx.core's Pools). */
object ObjectPool {
    @JvmStatic
    fun create(size: Int, factory: Any): Pools.SynchronizedPool<Any> = Pools.SynchronizedPool(size)
}
