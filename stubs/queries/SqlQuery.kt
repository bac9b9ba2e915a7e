// Stand-in for renamed library internals reached only by the merged library kinds of app/analytics/WrapperHandler.kt (Room queries); hands on to RoomSQLiteQuery.
package queries

import androidx.room.RoomSQLiteQuery

object SqlQuery {
    @JvmStatic
    fun acquire(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
}
