/*
 * Reports a failed Google Fit task by showing its message as a short toast and forwarding it to
 * the request.
 */
package app.fitness

import app.callback.GoogleFitCallback
import android.content.Context
import android.widget.Toast
import com.google.android.gms.tasks.OnFailureListener

class ToastFailureListener(
        context: Context,
        request: GoogleFitCallback
) : OnFailureListener {

    val request = request
    val context = context
    override fun onFailure(exception: java.lang.Exception) {
        Toast.makeText(context, exception.message, Toast.LENGTH_SHORT).show()
        // onSyncError is called only when the message is non-null.
        exception.message?.let { request.onSyncError(it) }
    }

}
