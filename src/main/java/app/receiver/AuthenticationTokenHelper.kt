package app.receiver

import android.net.Uri
import android.os.Bundle
import com.facebook.internal.Utility
import org.json.JSONArray
import java.io.Closeable

/** Small helpers of the Facebook SDK code paths; they hand on to com.facebook.internal.Utility. */
object AuthenticationTokenHelper {

    /** The text a view-matching rule's hashed value is taken over: the value itself. */
    @JvmStatic
    fun prefixKey(value: String): String = value

    /** The SHA-256 hex digest of key ("" when it cannot be made). */
    @JvmStatic
    fun hashKey(key: String): String = Utility.sha256hash(key) ?: ""

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) = Utility.closeQuietly(closeable)

    @JvmStatic
    fun jsonArrayToList(array: JSONArray): ArrayList<String> = ArrayList(Utility.jsonArrayToStringList(array))

    @JvmStatic
    fun buildUri(authority: String?, path: String?, parameters: Bundle?): Uri = Utility.buildUri(authority, path, parameters)
}
