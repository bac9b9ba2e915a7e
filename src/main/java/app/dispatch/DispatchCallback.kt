package app.dispatch

import androidx.datastore.core.CorruptionException

/** Told when stored data could not be read: gives a replacement value or throws. */
interface DispatchCallback {
    fun handleCorruption(throwable: CorruptionException): Any?
}
