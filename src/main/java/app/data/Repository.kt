package app.data

import android.app.Application
import app.db.DatabaseHelper

/**
 * The activities/statistics view model's data source: the application and the local database
 * (DatabaseHelper), which the view model and the statistics screens query directly.
 */
class Repository(val application: Application, val databaseHelper: DatabaseHelper) {
    val database: DatabaseHelper
        get() = databaseHelper
    val context: Application
        get() = application
}
