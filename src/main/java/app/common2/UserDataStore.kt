package app.common2

import android.content.Context
import app.request.AppContextProvider
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * The user's hashed data (per key, up to five comma-separated hashes), kept in the app's
 * SharedPreferences; loaded on first use.
 */
class UserDataStore private constructor() {

    /** Loads the stored data into hashedUserData, once. */
    @Synchronized
    fun initAndWait() {
        if (initialized.get()) return
        val stored = prefs().getString(KEY, null)
        if (stored != null) {
            val json = JSONObject(stored)
            for (key in json.keys()) hashedUserData[key] = json.getString(key)
        }
        initialized.set(true)
    }

    /** The value as it is hashed: trimmed and lower-case; phone numbers ("ph") keep their digits only. */
    fun normalizeData(type: String, data: String): String {
        val value = data.trim().lowercase()
        return if (type == "ph") value.filter { it.isDigit() } else value
    }

    /** Stores the serialised data (see CacheWriteTask). */
    fun write(json: String) {
        prefs().edit().putString(KEY, json).apply()
    }

    private fun prefs() =
        AppContextProvider.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS = "app.userdata"
        private const val KEY = "hashed_user_data"

        @JvmStatic
        val instance = UserDataStore()

        @JvmStatic
        val initialized = AtomicBoolean(false)

        @JvmStatic
        val hashedUserData = ConcurrentHashMap<String, String>()
    }
}
