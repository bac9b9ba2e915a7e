package app.sync

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Logs the outcome of one batch of uploaded rows; the sync does not wait for it. */
class BatchCommitListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (!task.isSuccessful) Log.d("TAG_SYNC_BACKUP", "Batch upload failed: ${task.exception?.message}")
    }
}
