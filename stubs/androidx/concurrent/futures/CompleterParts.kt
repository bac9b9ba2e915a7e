// Stand-ins for renamed androidx.concurrent internals (CallbackToFutureAdapter's completer, its future and the
// resolvable future behind it), handing on to the served AbstractResolvableFuture; only app.common2.LinearBarcodeWriter reaches them.
package androidx.concurrent.futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** A future that is set from outside. */
class n_2 : AbstractResolvableFuture<Any?>() {
    public override fun set(value: Any?): Boolean = super.set(value)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)
}

/** The future handed to callers; [b] holds its result. */
class l_2(@JvmField val completer: j_2) : ListenableFuture<Any?> {
    @JvmField val b = n_2()

    override fun addListener(listener: Runnable, executor: Executor) = b.addListener(listener, executor)
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = b.cancel(mayInterruptIfRunning)
    override fun isCancelled(): Boolean = b.isCancelled
    override fun isDone(): Boolean = b.isDone
    override fun get(): Any? = b.get()
    override fun get(timeout: Long, unit: TimeUnit): Any? = b.get(timeout, unit)
    override fun toString(): String = "tag=[${completer.a}]"
}

/** Completes [b]: [a] is the tag, [c] the future cancelled when the completer is dropped. */
class j_2 {
    @JvmField var a: Any? = null
    @JvmField var b: l_2? = null
    @JvmField var c: n_2? = null

    fun set(value: Any?): Boolean = b?.b?.set(value) ?: false

    fun setException(throwable: Throwable): Boolean = b?.b?.setException(throwable) ?: false

    fun setCancelled(): Boolean = b?.cancel(true) ?: false
}
