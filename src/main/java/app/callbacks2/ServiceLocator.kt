package app.callbacks2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View
import java.text.DecimalFormat

/** Database and formatting steps that the repositories and the workout screens repeat. */
object ServiceLocator {
    /** Moves the cursor to its first row and gives the list that the rows are read into. */
    @JvmStatic
    fun <T> startList(cursor: Cursor): ArrayList<T> {
        cursor.moveToFirst()
        return ArrayList()
    }

    @JvmName("listFromCursorOf")
    fun <T> Cursor.listFromCursor(): ArrayList<T> = startList(this)

    /** Commits the transaction that the caller began on db, ends it and closes db. */
    @JvmStatic
    fun finishTransaction(db: SQLiteDatabase) {
        db.setTransactionSuccessful()
        db.endTransaction()
        db.close()
    }

    @JvmName("finishTransactionOf")
    fun SQLiteDatabase.finishTransaction() = finishTransaction(this)

    @JvmStatic
    fun formatFloat(value: Float, format: DecimalFormat): String = format.format(value)

    @JvmStatic
    fun format(value: Float, format: DecimalFormat): String = format.format(value)

    /** The system service of the view's context; the message is the one of a failed cast to it. */
    @JvmStatic
    fun getService(view: View, name: String, message: String): Any? = view.context.getSystemService(name)
}
