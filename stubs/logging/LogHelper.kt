// Stand-in for a renamed datatransport internal (its log tags and debug log) reached only by the merged library kinds of app/evrotix/ui/SwitchDispatcher.kt.
package logging

import android.util.Log

object LogHelper {
    @JvmStatic
    fun buildLogTag(tag: String): String = "TRuntime.$tag"

    @JvmStatic
    fun logDebug(value: Any?, tag: String, format: String) {
        val logTag = buildLogTag(tag)
        if (Log.isLoggable(logTag, Log.DEBUG)) Log.d(logTag, format.replace("%n", value.toString()))
    }
}
