// Stand-in for renamed Facebook SDK (Conversions API gateway) internals reached only by the merged library kinds of app/task/TaskRunnable.kt.
package app.graph

import org.json.JSONObject

typealias LogLevel = com.facebook.LoggingBehavior

/** A Graph request as the gateway reads it: its path, its parameters and the custom events it carries. */
class GraphRequest(@JvmField val graphPath: String?, @JvmField val parameters: JSONObject?, @JvmField val customEvents: Any?) {
    override fun toString(): String = "GraphRequest(graphPath=$graphPath, parameters=$parameters)"
}

/** A queued Graph request task. */
fun interface GraphTask {
    fun execute()
}
