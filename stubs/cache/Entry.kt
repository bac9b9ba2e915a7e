// Stand-in for renamed library internals (androidx.core font/resource caches, Facebook on-device event logging) that only the merged library kinds 1, 2 and 10 of app/callbacks2/DeferredTaskRunnable.kt reach.
package cache

import android.util.LongSparseArray

interface EntryKey

object Entry {
    fun store(key: EntryKey, values: LongSparseArray<*>): Unit = throw UnsupportedOperationException("library internal")
}
