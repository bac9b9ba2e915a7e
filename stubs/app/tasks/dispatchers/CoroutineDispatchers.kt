// Stand-in for kotlinx.coroutines' IO dispatcher under its renamed name.
package app.tasks.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CoroutineDispatchers {
    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO
}
