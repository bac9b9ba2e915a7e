package app.request

import android.os.Bundle

/** A Graph API request; the work goes to the Facebook SDK's GraphRequest it wraps. */
class GraphRequest(val request: com.facebook.GraphRequest) {

    var parameters: Bundle?
        get() = request.parameters
        set(value) {
            request.parameters = value ?: Bundle()
        }

    fun setCallback(callback: RequestCallback?) {
        request.callback = callback
    }

    /** Sends the request in the background; the callback gets the answer. */
    fun execute() {
        request.executeAsync()
    }
}
