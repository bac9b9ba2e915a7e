/*
 * Attaches one exception to another as suppressed. Throwable.addSuppressed is called directly when
 * the API level is unknown or at least 19; otherwise the BasePlatformSupport implementation
 * handles it.
 */
package compat

import platform.BasePlatformSupport

open class SuppressedExceptionStrategy() : BasePlatformSupport(0) {
    constructor(ignored: Int) : this()

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (AndroidVersion.SDK_INT == null || AndroidVersion.SDK_INT >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
