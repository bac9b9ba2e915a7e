// Stand-ins for renamed datatransport internals: the SQLite event store ([i_2]), a function over its cursors or
// database ([g_2]), a stored event ([b_2]) and an event metadata pair ([h_2]). Reached by merged kinds only.
package b5

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.time.Clock

interface g_2<T, U> {
    fun apply(input: T): U
}

/** An event metadata name [a] and value [b]. */
class h_2(@JvmField val a: String, @JvmField val b: String)

/** A stored event: row id [a], its transport context [b] and the event [c]. */
class b_2(@JvmField val a: Long, @JvmField val b: U4.j_2, @JvmField val c: Event) {
    /** An event: transport name, payload and its metadata. */
    class Event(val transportName: String, val payload: ByteArray?, val metadata: Map<String, String>) {
        /** A builder holding this event's values. */
        fun c(): Builder = Builder(transportName, payload, LinkedHashMap(metadata))
    }

    class Builder(private val transportName: String, private val payload: ByteArray?, private val metadata: MutableMap<String, String>) {
        fun a(name: String, value: String): Builder = apply { metadata[name] = value }

        fun c(): Event = Event(transportName, payload, metadata)
    }
}

/** The event store: its database helper, clock [b] and limits [d]. */
class i_2(private val helper: SQLiteOpenHelper, @JvmField val b: Clock, @JvmField val d: Config) {
    /** Load batch size [b] and the age in ms after which events are cleaned up [d]. */
    class Config(@JvmField val b: Int, @JvmField val d: Long)

    fun a(): SQLiteDatabase = helper.writableDatabase

    /** Adds count to the dropped-event counter of logSource and reason. */
    fun j(count: Long, reason: LogEventDropped.Reason, logSource: String) {
        val db = a()
        val args = arrayOf(logSource, reason.number.toString())
        val exists = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args).use { it.moveToNext() }
        if (exists) {
            db.execSQL(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                arrayOf<Any>(count, logSource, reason.number)
            )
        } else {
            val values = ContentValues()
            values.put("log_source", logSource)
            values.put("reason", reason.number)
            values.put("events_dropped_count", count)
            db.insert("log_event_dropped", null, values)
        }
    }

    fun j(count: Int, reason: LogEventDropped.Reason, logSource: String) = j(count.toLong(), reason, logSource)

    /** Up to limit events stored for context, oldest first. */
    fun h(db: SQLiteDatabase, context: U4.j_2, limit: Int): MutableList<b_2> {
        val events = ArrayList<b_2>()
        db.rawQuery(
            "SELECT e._id, e.transport_name, e.inline, e.payload FROM events AS e, transport_contexts AS t " +
                "WHERE e.context_id = t._id AND t.backend_name = ? AND t.priority = ? ORDER BY e._id LIMIT ?",
            arrayOf(context.a, e5PriorityNumber(context).toString(), limit.toString())
        ).use { cursor ->
            while (cursor.moveToNext()) {
                events.add(b_2(cursor.getLong(0), context, b_2.Event(cursor.getString(1), cursor.getBlob(3), emptyMap())))
            }
        }
        return events
    }

    private fun e5PriorityNumber(context: U4.j_2): Int =
        com.google.android.datatransport.runtime.util.PriorityMapping.toInt(context.c)

    companion object {
        /** Runs function on cursor and closes it. */
        @JvmStatic
        fun <T> m(cursor: Cursor, function: g_2<Cursor, T>): T = cursor.use { function.apply(it) }

        /** The ids of events as an SQL list, e.g. (4,9,12). */
        @JvmStatic
        fun l(events: Iterable<b_2>): String = events.joinToString(",", "(", ")") { it.a.toString() }
    }
}
