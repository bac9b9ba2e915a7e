// Stand-in for renamed datatransport internals (the SQLite event store and its helpers) reached only by the merged library kinds of app/evrotix/ui/SwitchDispatcher.kt (3, 4, the metrics read and execute).
package eventstore

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import encoding.EventEncoding
import metrics.GlobalLogEventState
import metrics.LogEventDropReason
import transport.TransportContext
import javax.inject.Provider

/** A step run on a cursor or on the database. */
fun interface Mapper {
    fun apply(input: Any?): Any?
}

/** The store's size limits: the whole store, and one row's inline payload. */
class StoreConfig(@JvmField val maxStorageBytes: Long, @JvmField val maxPayloadBytes: Int) {
    companion object {
        @JvmField
        val DEFAULT = StoreConfig(10L * 1024 * 1024, 80 * 1024)
    }
}

/** An event read back from the store with its row id and context. */
class StoredEvent(@JvmField val id: Long, @JvmField val transportContext: TransportContext, @JvmField val event: Any)

/** Reads the last metrics upload time from its cursor: the window from then to [time]. */
class LastUploadQuery(private val time: Long) : Mapper {
    override fun apply(input: Any?): Any? {
        val cursor = input as Cursor
        return GlobalLogEventState(if (cursor.moveToNext()) cursor.getLong(0) else 0L, time)
    }
}

class EventClock {
    val time: Long get() = System.currentTimeMillis()
}

class EventStore(
    @JvmField val databaseExecutor: SQLiteDatabase,
    @JvmField val config: StoreConfig,
    @JvmField val sessionIdProvider: Provider<String>,
) {
    @JvmField
    val clock = EventClock()

    /** Runs [step] on the database in one transaction. */
    fun runInTransaction(step: Mapper): Any? {
        databaseExecutor.beginTransaction()
        try {
            val result = step.apply(databaseExecutor)
            databaseExecutor.setTransactionSuccessful()
            return result
        } finally {
            databaseExecutor.endTransaction()
        }
    }

    /** Adds [count] drops of [reason] to [logSource]'s row. */
    fun recordDropped(count: Long, reason: LogEventDropReason, logSource: String) {
        databaseExecutor.execSQL(
            "INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)",
            arrayOf<Any>(logSource, reason.number)
        )
        databaseExecutor.execSQL(
            "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
            arrayOf<Any>(count, logSource, reason.number)
        )
    }

    companion object {
        @JvmField
        val EMPTY_ENCODING = EventEncoding("proto")

        /** The row id of [context] in transport_contexts, or null when it has none. */
        @JvmStatic
        fun findTransportContextId(db: SQLiteDatabase, context: TransportContext): Long? {
            val extras = context.extras?.let { Base64.encodeToString(it, 0) }
            val cursor = db.query(
                "transport_contexts", arrayOf("_id"),
                "backend_name = ? and priority = ? and " + (if (extras == null) "extras is null" else "extras = ?"),
                listOfNotNull(context.backendName, priority.PriorityMapper.toInt(context.priority).toString(), extras).toTypedArray(),
                null, null, null
            )
            return tryWithCursor(cursor) { if ((it as Cursor).moveToNext()) it.getLong(0) else null } as Long?
        }

        /** [step] on [cursor], which is closed after. */
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, step: Mapper): Any? = cursor.use { step.apply(it) }
    }
}
