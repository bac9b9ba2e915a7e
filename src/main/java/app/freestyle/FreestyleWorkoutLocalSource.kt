/*
 * Holds the database helper for freestyle workout storage and defines no behaviour of its own.
 */
package app.freestyle

import app.db.DatabaseHelper

class FreestyleWorkoutLocalSource(
    val database: DatabaseHelper,
)
