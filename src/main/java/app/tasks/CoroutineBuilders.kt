package app.tasks

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The coroutine builders as the app calls them, handed on to kotlinx.coroutines. A block is one of
 * the app's coroutine bodies (a suspend lambda taking the scope). In launch, a null context or start
 * takes the default (the calls also pass the default mask, 3 or 2).
 */
object CoroutineBuilders {
    @Suppress("UNCHECKED_CAST")
    private fun body(block: Any) = block as suspend CoroutineScope.() -> Any?

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { body(block)(this) }

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** The scopes that the screens start their work in: the main thread, with a supervisor job. */
    @JvmStatic
    fun createScope(): CoroutineScope = MainScope()

    @JvmStatic
    fun newScope(): CoroutineScope = MainScope()

    @JvmStatic
    fun defaultScope(): CoroutineScope = MainScope()

    @JvmStatic
    fun defaultContext(): CoroutineScope = MainScope()

    @JvmStatic
    fun newJob(): CompletableJob = Job()

    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: Any): Any? = kotlinx.coroutines.runBlocking(context) { body(block)(this) }

    suspend fun withContext(context: CoroutineContext, block: Any): Any? =
        kotlinx.coroutines.withContext(context) { body(block)(this) }
}
