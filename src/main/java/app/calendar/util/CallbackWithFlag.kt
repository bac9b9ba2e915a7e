package app.calendar.util

import android.util.Log
import app.request.RequestCallback
import com.facebook.GraphResponse

/** Callback of the requests built here; kind tells which request it answers (1: app indexing). It logs the answer. */
class CallbackWithFlag(private val kind: Int) : RequestCallback {
    override fun onCompleted(response: GraphResponse) {
        Log.d("CallbackWithFlag", "request $kind answered: $response")
    }
}
