/*
 * Turns a Play services task failure into a resumed coroutine by passing the exception to the held
 * continuation. It must fire at most once per continuation.
 */
package app.dispatch4

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ResumeOnFailureListener<T>(val cont: Continuation<T>, val mode: Int) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // every mode resumes the continuation with the failure
        when (mode) {
            0 -> cont.resumeWithException(exception)
            1 -> cont.resumeWithException(exception)
            else -> cont.resumeWithException(exception)
        }
    }
}
