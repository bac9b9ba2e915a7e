package crashguard

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The Facebook SDK's crash shield under the names the callers use: an object (or class) that has
 * thrown is marked as crashing, and guarded code skips it from then on.
 */
object CrashGuard {
    @JvmStatic
    fun isCrashing(o: Any?): Boolean = o != null && CrashShieldHandler.isObjectCrashing(o)

    @JvmStatic
    fun isObjectCrashing(o: Any?): Boolean = isCrashing(o)

    @JvmStatic
    fun isDisabled(o: Any?): Boolean = isCrashing(o)

    @JvmStatic
    fun handleThrowable(o: Any?, t: Throwable?) {
        if (o != null) CrashShieldHandler.handleThrowable(t, o)
    }

    @JvmStatic
    fun report(o: Any?, t: Throwable?) = handleThrowable(o, t)

    @JvmStatic
    fun reportCrash(o: Any?, t: Throwable?) = handleThrowable(o, t)

    @JvmStatic
    fun reportThrowable(o: Any?, t: Throwable?) = handleThrowable(o, t)
}
