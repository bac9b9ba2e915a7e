package app.callbacks

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.FirebaseCrashlytics

// Failure listener shared by several tasks; kind picks the reaction, most kinds ignore the failure.
class FailureLogger(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> Log.d("admob", "Não achou o documento admob")
            // These kinds drop the failure without logging it.
            1, 2, 3, 4, 5, 6, 9, 10, 11, 12 -> {}
            7 -> FirebaseCrashlytics.getInstance().recordException(e)
            8 -> e.message
            // Kinds 13 and above all log under the UploadImages tag.
            13 -> Log.d("UploadImages", "Erro no upload: ${e.message}")
            else -> Log.d("UploadImages", "Erro ao obter URL: ${e.message}")
        }
    }
}
