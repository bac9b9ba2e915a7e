// Stand-in for androidx sqlite-framework's internal FrameworkSQLiteDatabase (not reachable from outside the library): the wrapper of a platform database, delegate being the database it wraps.
package sqlitecompat

import android.database.sqlite.SQLiteDatabase

class FrameworkDatabase(@JvmField val delegate: SQLiteDatabase)
