package jsonutil

import com.facebook.internal.Utility
import org.json.JSONArray

/** JSON array helpers of the token parser: hands on to the Facebook SDK's Utility. */
object JsonLists {
    @JvmStatic
    fun toStringList(array: JSONArray): List<String> = Utility.jsonArrayToStringList(array)
}
