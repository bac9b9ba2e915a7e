// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt (Room queries); hands on to Room's DBUtil.
package dbutils

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteQuery

object QueryUtils {
    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery): Cursor = roomQuery(database, query, false, null)
}
