package sqlite

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** Runs a query on a Room database and returns its cursor (Room's DBUtil.query). */
object QueryRunner {
    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery): Cursor = androidx.room.util.query(database, query, false, null)
}
