// Stand-ins for WorkManager's renamed progress-table statements and the shrunk Room names they are called by,
// reached only by core/BodyInfoRepository's kind 0; each hands on to Room.
package core

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/** Kind 2 deletes one work item's progress row; other kinds delete them all. */
class DeleteStatement(database: RoomDatabase, @JvmField val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        if (kind == 2) "DELETE FROM WorkProgress WHERE work_spec_id=?" else "DELETE FROM WorkProgress"
}

/** The progress table's insert adapter (no caller inserts through it). */
class EntityAdapter(@JvmField val database: RoomDatabase, @JvmField val kind: Int)

fun RoomDatabase.b() = assertNotSuspendingTransaction()
@Suppress("DEPRECATION") fun RoomDatabase.c() = beginTransaction()
@Suppress("DEPRECATION") fun RoomDatabase.o() = setTransactionSuccessful()
@Suppress("DEPRECATION") fun RoomDatabase.k() = endTransaction()
fun SupportSQLiteStatement.K(index: Int) = bindNull(index)
fun SupportSQLiteStatement.g(index: Int, value: String) = bindString(index, value)
fun SupportSQLiteStatement.a(): Int = executeUpdateDelete()
