package androidx.compose.runtime

import android.os.Looper

/** The id of the main thread, under the name the code uses (per-thread values keep it apart). */
object b_2 {
    @JvmField
    val a: Long = Looper.getMainLooper().thread.id
}
