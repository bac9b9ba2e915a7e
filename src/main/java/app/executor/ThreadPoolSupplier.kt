/*
 * A single shared supplier whose every invocation builds a new cached thread pool, so each call
 * returns a separate pool.
 */
package app.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThreadPoolSupplier private constructor() : Function0<ExecutorService> {
    override fun invoke(): ExecutorService {
        return Executors.newCachedThreadPool()
    }

    companion object {
        val instance: ThreadPoolSupplier = ThreadPoolSupplier()
    }
}
