// Stand-in for kotlinx.coroutines' dispatcher registry under its renamed name: the default dispatcher.
package app.tasks

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherRegistry {
    val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default
}
