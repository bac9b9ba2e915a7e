package app.sync

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** Logs a failed image transfer of the sync: 0 the register_body listing, 1 an exercise picture download. */
class FailureListener(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.d(if (kind == 0) "UploadImages" else "DownloadImages", "Erro: ${e.message}")
    }
}
