// Stands in for the Facebook SDK's platform service client (a bound-service request that a reply
// with its request code completes); only TimerHandler's reply branch reads it.
package platformservice

import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle

abstract class ResultServiceConnection(val context: Context, val requestCode: Int) : ServiceConnection {
    /** Completes the request with the reply data, or null when the reply carried an error. */
    abstract fun finish(result: Bundle?)
}
