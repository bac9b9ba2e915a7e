package app.analytics

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.Dependency

/**
 * Writes rows of WorkManager's dependency table (work_spec_id depends on prerequisite_id) for
 * MultiRoleHolder kind 0, which reads them back in getDependentWorkIds. A pair already stored is
 * left as it is.
 */
class LiveDataObserver(database: RoomDatabase, @Suppress("UNUSED_PARAMETER") kind: Int) :
    EntityInsertionAdapter<Dependency>(database) {

    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Dependency) {
        statement.bindString(1, entity.workSpecId)
        statement.bindString(2, entity.prerequisiteId)
    }
}
