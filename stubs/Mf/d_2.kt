// Stand-in for kotlinx.coroutines' main-dispatcher holder under its shrunk name; hands on to Dispatchers.Main.
package Mf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object d_2 {
    /** The main-thread dispatcher. */
    @JvmField
    val c: MainCoroutineDispatcher = Dispatchers.Main
}
