package crashlogs

import app.helpers.AppUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * One crash, ANR or analysis log: its file name, kind and the header fields kept in its JSON
 * (AppHelpers.readLogFileInfo reads them back; process() writes them).
 */
class CrashLogEntry {
    var fileName: String? = null
    var kind: LogKind? = null
    var appVersion: String? = null
    var reason: String? = null
    var callstack: String? = null
    /** Seconds since the epoch. */
    var timestamp: Long = 0L
    var featureNames: JSONArray? = null

    /** The kind, as the analysis report names it. */
    var requestType: LogKind?
        get() = kind
        set(value) { kind = value }

    /** The features the analysis report lists. */
    var features: JSONArray?
        get() = featureNames
        set(value) { featureNames = value }

    /** Stores the entry (see process). */
    fun save() = process()

    /** Stores the entry as JSON under fileName in the instrument cache directory. */
    fun process() {
        val name = fileName ?: return
        val dir = AppUtils.getInstrumentDir() ?: return
        val json = JSONObject()
        json.put("timestamp", timestamp)
        appVersion?.let { json.put("app_version", it) }
        reason?.let { json.put("reason", it) }
        callstack?.let { json.put("callstack", it) }
        featureNames?.let { json.put("feature_names", it) }
        try {
            File(dir, name).writeText(json.toString())
        } catch (e: Exception) {
            // A report that cannot be written is dropped.
        }
    }
}
