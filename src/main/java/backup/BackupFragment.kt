package backup

import android.widget.Toast
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Backs the local database up once both storage permissions are granted (TaggedListener's
 * ActivityResultCallback kind asks for them).
 */
class BackupFragment : Fragment() {
    /** Copies the app database into the app's external files folder. */
    fun backUpDataBase() {
        val context = requireContext()
        val source = context.getDatabasePath("DataBase")
        val folder = context.getExternalFilesDir(null) ?: context.filesDir
        val copied = source.exists() && runCatching { source.copyTo(File(folder, "DataBase.backup"), true) }.isSuccess
        Toast.makeText(context, if (copied) "Backup salvo" else "Não foi possível salvar o backup", Toast.LENGTH_SHORT).show()
    }
}
