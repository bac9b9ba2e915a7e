package androidx.sqlite.db.framework

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * androidx's framework SQLite open helper under the decompiled name the code calls, built from
 * its configuration: a context, b database name, c callback, d use the no-backup directory,
 * e allow data loss on recovery, i write-ahead logging. The work is handed on to
 * FrameworkSQLiteOpenHelperFactory.
 */
class f_2(
    @JvmField val a: Context,
    @JvmField val b: String?,
    @JvmField val c: SupportSQLiteOpenHelper.Callback,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean
) : SupportSQLiteOpenHelper {

    @JvmField
    var i: Boolean = false

    private val helper: SupportSQLiteOpenHelper by lazy {
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(a)
                .name(b)
                .callback(c)
                .noBackupDirectory(d)
                .allowDataLossOnRecovery(e)
                .build()
        ).also { it.setWriteAheadLoggingEnabled(i) }
    }

    override val databaseName: String? get() = b

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        i = enabled
        helper.setWriteAheadLoggingEnabled(enabled)
    }

    override val writableDatabase get() = helper.writableDatabase

    override val readableDatabase get() = helper.readableDatabase

    override fun close() = helper.close()
}
