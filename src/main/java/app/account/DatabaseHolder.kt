/*
 * Holds one DatabaseHelper, exposed as the read-only dbHelper property.
 */
package app.account

import app.db.DatabaseHelper

class DatabaseHolder(
    val dbHelper: DatabaseHelper,
)
