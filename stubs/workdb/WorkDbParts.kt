// Stand-in for renamed library internals reached only by the merged library kinds of download/WorkoutUiUtils.kt.
package workdb

import android.content.Context
import java.io.File

object FinishedWorkoutBinding {
    const val LOG_TAG = "WrkDbPathHelper"

    /** The side files of a SQLite database. */
    @JvmField
    val DATABASE_SUFFIXES = arrayOf("-journal", "-shm", "-wal")
}

class NoBackupDirHolder {
    fun noBackupDir(context: Context): File = context.noBackupFilesDir

    companion object {
        @JvmField
        val instance = NoBackupDirHolder()
    }
}

class ContextHolder(@JvmField val context: Context)
