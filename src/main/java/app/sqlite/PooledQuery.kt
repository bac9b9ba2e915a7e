package app.sqlite

import androidx.room.RoomSQLiteQuery

/** Room's pooled query, taken as (argument count, sql); release() hands it back to the pool. */
object PooledQuery {
    @JvmStatic
    fun acquire(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
}
