// Stand-in for renamed Facebook SDK (Conversions API gateway) internals reached only by the merged library kinds of app/task/TaskRunnable.kt; hands on to the SDK's JSON helpers.
package app.receiver

import com.facebook.internal.Utility
import org.json.JSONArray
import org.json.JSONObject

object PathUtils {
    @JvmStatic
    fun jsonObjectToMap(json: JSONObject): Map<String, Any> = Utility.convertJSONObjectToHashMap(json)

    @JvmStatic
    fun jsonArrayToList(json: JSONArray): List<String> = Utility.convertJSONArrayToList(json)
}
