// Stand-in for kotlinx.coroutines' default-dispatcher holder under its shrunk name; hands on to Dispatchers.Default.
package Ff

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object T_2 {
    /** The default (background) dispatcher. */
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
