// Stand-ins for renamed library internals that only app.analytics.WrapperHandler reaches: an annotation visitor of a
// method ([MethodAnnotationVisitor]), WorkManager's WorkTag insert and delete statements over the served Room runtime
// ([InsertionAdapter] kind 6, [SqlStatement] kind 20) and an HTTP request being built ([RequestBuilder]).
package app.analytics

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.WorkTag
import membersignatures.SignatureKey

class MethodAnnotationVisitor(val owner: Any, val signature: SignatureKey)

class InsertionAdapter(database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<WorkTag>(database) {
    override fun createQuery(): String = "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: WorkTag) {
        statement.bindString(1, entity.tag)
        statement.bindString(2, entity.workSpecId)
    }
}

class SqlStatement(database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM worktag WHERE work_spec_id=?"
}

/** A request being built: its [url] and [headers]. */
class RequestBuilder(@JvmField var url: Any?) {
    @JvmField val headers = requests.HeaderListBuilder()
}
