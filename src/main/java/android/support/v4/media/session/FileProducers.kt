package android.support.v4.media.session

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

object FileProducers {
    /** The file of the preferences DataStore named [name]. */
    @JvmStatic
    fun produceFile(context: Context, name: String): File = context.preferencesDataStoreFile(name)
}
