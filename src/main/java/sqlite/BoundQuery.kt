package sqlite

import androidx.room.RoomSQLiteQuery

/** Room's pooled query with bound arguments, taken as the argument count first. */
object BoundQuery {
    @JvmStatic
    fun acquire(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
}
