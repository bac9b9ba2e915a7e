package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher for blocking background work (database, files, network): Dispatchers.IO.
 */
object BackgroundDispatcher {
    @JvmField
    val INSTANCE: CoroutineDispatcher = Dispatchers.IO
}
