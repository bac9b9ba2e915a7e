/*
 * Holds the DatabaseHelper, exposed to Java as the public field dbHelper.
 */
package app.data.repository

import app.db.DatabaseHelper

public class LocalDataSource(@JvmField val dbHelper: DatabaseHelper)
