/*
 * Turns a no-argument callback into an OnFailureListener; every kind value runs the same callback,
 * discarding the exception.
 */
package app.promotion

import com.google.android.gms.tasks.OnFailureListener

class FailureListener(
    private val callback: () -> Unit,
    private val kind: Int
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        when (kind) {
            0 -> callback()
            1 -> callback()
            else -> callback()
        }
    }
}
