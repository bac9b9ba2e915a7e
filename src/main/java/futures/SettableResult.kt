package futures

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture

/** A future that is completed or failed by hand (WorkManager's SettableFuture). */
class SettableResult<V> private constructor(private val future: SettableFuture<V>) : ListenableFuture<V> by future {
    constructor() : this(SettableFuture.create())

    fun complete(value: V): Boolean = future.set(value)

    fun fail(error: Throwable): Boolean = future.setException(error)
}
