package app.imagedb

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The image editor's saved background images: table tabelaImagemFiltro (id, data, path). */
class FilterImagesDbHelper(context: Context) : SQLiteOpenHelper(context, "FilterImages", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE tabelaImagemFiltro (id TEXT, data INTEGER, path TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
