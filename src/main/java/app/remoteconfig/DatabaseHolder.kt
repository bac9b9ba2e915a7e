/*
 * Keeps an Application and a DatabaseHelper together as one object.
 */
package app.remoteconfig

import android.app.Application
import app.db.DatabaseHelper

class DatabaseHolder(
    val context: Application,
    val dbHelper: DatabaseHelper,
) {
}
