package app.location

import android.content.Context
import android.os.Bundle
import app.config.BuildInfo
import app.editor.SwitchDelegate
import kotlin.text.r_2

class GpsLocationForwarder(context: Context) {
    private val logger = SwitchDelegate(context)

    /**
     * Passes the event on to [logger] only when [gpsEnabled] is set and the event matches "gps".
     */
    fun logGpsEvent(params: Bundle?, event: String?) {
        if (gpsEnabled) {
            if (r_2.q(event, "gps")) {
                logger.logEvent(params, event)
            }
        }
    }

    companion object {

        /**
         * Read once when the companion first loads, so later threshold changes never toggle
         * forwarding in this process.
         */
        val gpsEnabled = BuildInfo.threshold.current() <= 0.0001
    }
}
