/*
 * Forwards each Play services task failure exception to a ShareCallbackLambda handler.
 */
package auth

import com.google.android.gms.tasks.OnFailureListener
import app.photo.share.ShareCallbackLambda

class FailureCallback(val handler: ShareCallbackLambda, val kind: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // Either sign of kind leads to the same call.
        if (kind > 0) {
            this.handler.invoke(e)
            return
        } else {
            this.handler.invoke(e)
            return
        }
    }
}
