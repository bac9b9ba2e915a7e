package app.cursor

import android.database.Cursor

/** Start of a read of query rows into a list. */
object CursorHelper {
    /** Moves the cursor to its first row and gives the empty list the rows are then read into. */
    @JvmStatic
    fun <T> newList(cursor: Cursor): ArrayList<T> {
        cursor.moveToFirst()
        return ArrayList()
    }
}
