// Stand-in for androidx core's renamed FontsContract content-query wrapper: u queries, close releases.
package u1

import android.database.Cursor
import android.net.Uri

interface a_2 : AutoCloseable {
    fun u(uri: Uri?, projection: Array<out String>?, selectionArgs: Array<out String>?): Cursor?

    override fun close()
}
