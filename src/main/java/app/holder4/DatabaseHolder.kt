/*
 * Keeps a DatabaseHelper reachable through its database property.
 */
package app.holder4

import android.app.Application
import app.db.DatabaseHelper

class DatabaseHolder(application: Application, val database: DatabaseHelper)
