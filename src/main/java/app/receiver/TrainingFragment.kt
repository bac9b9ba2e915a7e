package app.receiver

import app.common2.UserDataStore
import com.facebook.internal.Utility
import java.io.InputStream
import org.json.JSONObject

/** Stream, hash and JSON helpers of the report and user-data code (the Facebook SDK's Utility does the work). */
object TrainingFragment {
    @JvmStatic
    fun readStream(inputStream: InputStream): String = Utility.readStreamToString(inputStream)

    /** SHA-256 of the value as hex; empty when hashing is unavailable. */
    @JvmStatic
    fun hashValue(value: String): String = Utility.sha256hash(value) ?: ""

    @JvmStatic
    fun mapToJsonString(map: Map<String, String>): String = Utility.mapToJsonStr(HashMap<String?, String?>(map))

    /** The hashed user data kept on this device, as JSON; null while there is none. */
    @JvmStatic
    fun getCloudUserData(): JSONObject? =
        UserDataStore.hashedUserData.takeIf { it.isNotEmpty() }?.let { JSONObject(it as Map<*, *>) }
}
