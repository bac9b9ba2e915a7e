// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package datasource

import android.database.Cursor
import android.net.Uri

interface DataSource {
    fun queryProvider(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor?

    fun close()
}
