package rx

import io.reactivex.exceptions.Exceptions

object FatalErrors {
    /** Rethrows errors that must never be swallowed (VirtualMachineError, ThreadDeath, LinkageError). */
    @JvmStatic
    fun throwIfFatal(error: Throwable) = Exceptions.throwIfFatal(error)
}
