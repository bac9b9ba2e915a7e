package db

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Makes the SQLite open helper for a database configuration. */
interface OpenHelperFactory {
    fun createSqliteOpenHelper(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper
}
