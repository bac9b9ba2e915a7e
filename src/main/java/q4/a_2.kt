package q4

import crashguard.CrashGuard

/** The Facebook SDK's crash shield under the name its merged kinds call: b asks, a reports. */
object a_2 {
    @JvmStatic
    fun b(o: Any?): Boolean = CrashGuard.isCrashing(o)

    @JvmStatic
    fun a(o: Any?, t: Throwable?) = CrashGuard.handleThrowable(o, t)
}
