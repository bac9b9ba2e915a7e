// Stand-in for renamed library internals reached only by the merged library kinds of app/dispatch/TaskRunnable.kt (gms stats wake lock); hands on to PowerManager's wake lock.
package wakelock

import android.os.PowerManager

/** A counted wake lock with a timeout: the system lock is held while [acquireCount] is above 0. */
class TimedWakeLock(@JvmField val wakeLock: PowerManager.WakeLock, @JvmField val tag: String) {
    @JvmField val lock = Any()
    @JvmField var acquireCount: Int = 0

    fun isHeld(): Boolean = wakeLock.isHeld

    fun clearAcquisitions() {
        acquireCount = 0
        if (wakeLock.isHeld) wakeLock.release()
    }

    fun release() {
        if (acquireCount > 0) acquireCount--
        if (acquireCount == 0 && wakeLock.isHeld) wakeLock.release()
    }
}
